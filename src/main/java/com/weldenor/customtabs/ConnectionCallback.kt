package com.weldenor.customtabs

/**
 * The screen's side of the Custom Tabs connection.
 */
interface ConnectionCallback {
    fun onCustomTabsConnected()

    fun onCustomTabsDisconnected()
}
