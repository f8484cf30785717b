package com.weldenor.customtabs

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * This is a helper class to manage the connection to the Custom Tabs Service.
 */
class CustomTabActivityHelper(
    private val context: Context,
    lifecycle: Lifecycle,
    private var d: ConnectionCallback? = null,
    private val f: CustomTabsCallback? = null
) : ServiceConnectionCallback, LifecycleObserver {

    private var a_4: CustomTabsSession? = null
    private var b: CustomTabsClient? = null
    private var c: CustomTabsServiceConnection? = null

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun bindCustomTabsService() {
        // A held client means a connection is already live, so each resume does not bind again.
        if (b != null) return
        // When this yields null, nothing is bound and the helper stays without a client.
        val packageName = CustomTabsClient.getPackageName(context, null)
        packageName?.let {
            val connection = ServiceConnection(this)
            // Stored before binding so that ON_PAUSE can unbind this same connection.
            c = connection
            CustomTabsClient.bindCustomTabsService(context, packageName, connection)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun removeReferences() {
        // After destroy, no further callbacks reach the listener.
        d = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unbindCustomTabsService() {
        // Clearing client and session here makes the next resume bind afresh.
        c?.let {
            context.unbindService(it)
            b = null
            a_4 = null
            c = null
        }
    }

    override fun onServiceDisconnected() {
        // The connection is kept, so ON_PAUSE can still unbind it.
        b = null
        a_4 = null
        d?.onCustomTabsDisconnected()
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        b = client
        try {
            // A failed warmup is ignored; the listener is still notified.
            client.warmup(0L)
        } catch (ignored: RemoteException) {
        }
        d?.onCustomTabsConnected()
    }

    /**
     * Creates or retrieves an existing CustomTabsSession.
     *
     * @return a CustomTabsSession.
     */
    fun getSession(): CustomTabsSession? {
        // Drops any session left from an earlier client, so none outlives its client.
        if (b == null) {
            a_4 = null
        } else if (a_4 == null) {
            a_4 = b?.newSession(f)
        }
        return a_4
    }

    /**
     * Warms the connection up for a URL the user will likely open. Without a session this does
     * nothing and returns false.
     */
    fun mayLaunchUrl(uri: Uri, extras: Bundle?, otherLikelyBundles: List<Bundle>?): Boolean =
        getSession()?.mayLaunchUrl(uri, extras, otherLikelyBundles) ?: false

    /**
     * Opens a URL in a browser when no Custom Tabs provider is installed.
     */
    interface CustomTabFallback {
        fun openUri(activity: Activity, uri: Uri)
    }

    companion object {
        /**
         * Opens the URL in a Custom Tab, or hands it to the fallback when no provider exists.
         */
        fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
            val packageName = CustomTabsClient.getPackageName(activity, null)
            if (packageName == null) {
                fallback?.openUri(activity, uri)
            } else {
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
