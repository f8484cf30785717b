/*
 * Abstraction for starting an activity intent, with optional launch options.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface ActivityLauncher {
    /**
     * Launches an intent
     */
    fun launch(context: Context?, intentToLaunch: Intent, options: Bundle? = null)
}
