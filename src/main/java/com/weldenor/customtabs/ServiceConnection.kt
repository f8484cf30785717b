package com.weldenor.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/**
 * Passes the service connection events to the callback, which it holds weakly so an ended screen
 * can be collected.
 */
class ServiceConnection(callback: ServiceConnectionCallback) : CustomTabsServiceConnection() {
    private val callbackRef = WeakReference(callback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        callbackRef.get()?.onServiceDisconnected()
    }
}
