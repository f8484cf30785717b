package com.weldenor.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/**
 * Connection to the Custom Tabs service that passes its events on to a weakly held callback.
 */
class ServiceConnection(callback: ServiceConnectionCallback) : CustomTabsServiceConnection() {
    private val callbackRef = WeakReference(callback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callbackRef.get()?.onServiceDisconnected()
    }
}
