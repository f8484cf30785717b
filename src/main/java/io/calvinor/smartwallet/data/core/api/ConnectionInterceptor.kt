package io.calvinor.smartwallet.data.core.api

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Fails a call at once with [NoConnectivityException] when the device has no network, and with
 * [NoInternetException] when the network does not reach the service.
 */
class ConnectionInterceptor(private val contextRef: WeakReference<Context>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) throw NoConnectivityException()
        return try {
            chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            throw NoInternetException(e)
        } catch (e: ConnectException) {
            throw NoInternetException(e)
        }
    }

    /**
     * True when the connectivity service reports a connected network (or cannot be asked).
     */
    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = contextRef.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }

    class NoConnectivityException : IOException("No network connection")

    class NoInternetException(cause: Throwable) : IOException("The service can't be reached", cause)
}
