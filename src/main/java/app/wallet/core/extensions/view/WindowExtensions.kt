/*
 * Applies the app's status bar style, under a name that takes the activity.
 */
package app.wallet.core.extensions.view

import android.app.Activity
import app.wallet.core.util.applyStatusBarStyle

fun prepareWindow(activity: Activity) = activity.applyStatusBarStyle()
