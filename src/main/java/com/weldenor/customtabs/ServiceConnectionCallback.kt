package com.weldenor.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * Told when the Custom Tabs service connects or disconnects.
 */
interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient)

    fun onServiceDisconnected()
}
