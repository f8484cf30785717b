/*
 * Supplies one OkHttpClient, built from createClientBuilder with CONNECTION_SECONDS and the
 * verbose flag, plus two added interceptors.
 */
package app.injection.interceptor

import io.calvinor.smartwallet.data.core.api.ConnectionInterceptor
import okhttp3.OkHttpClient
import io.calvinor.kotlintezos.ClientWrapper
import io.calvinor.kotlintezos.createClientBuilder

class OkHttpClientProvider(
    private val verbose: Boolean,
    private val connectionInterceptor: ConnectionInterceptor,
    private val operationErrorInterceptor: ErrorResponseInterceptor
) : ClientWrapper<OkHttpClient> {
    /**
     * Built lazily once, so every provideClient call returns this same instance. Application
     * interceptors run in the order added, so the connection interceptor comes before the error
     * interceptor.
     */
    private val client: OkHttpClient by lazy {
        createClientBuilder(CONNECTION_SECONDS, verbose).apply {
            addInterceptor(connectionInterceptor)
            addInterceptor(operationErrorInterceptor)
        }.build()
    }

    override fun provideClient(): OkHttpClient = client

    //region Constants
    private companion object {
        private const val CONNECTION_SECONDS = 70L
    }
    //endregion

}
