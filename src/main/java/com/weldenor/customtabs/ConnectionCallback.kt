package com.weldenor.customtabs

/**
 * Told when the helper gets or loses its Custom Tabs client.
 */
interface ConnectionCallback {
    fun onCustomTabsConnected()

    fun onCustomTabsDisconnected()
}
