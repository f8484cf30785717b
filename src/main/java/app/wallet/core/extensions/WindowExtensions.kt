/*
 * Two names, extension and plain function, for applying the app's status bar style.
 */
package app.wallet.core.extensions

import android.app.Activity
import app.wallet.core.util.applyStatusBarStyle

fun Activity.setUpActivity() = applyStatusBarStyle()

fun setupWindow(activity: Activity) = activity.applyStatusBarStyle()
