package app.wallet.core.util

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import io.calvinor.smartwallet.R

/**
 * The app's status bar: drawn by the window, in the dark primary colour.
 */
fun Activity.applyStatusBarStyle() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
}
