package com.weldenor.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * Told when the Custom Tabs service connects (with its client) and when it goes away.
 */
interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient)

    fun onServiceDisconnected()
}
