package app.extensions

import androidx.fragment.app.Fragment
import app.extensions.ui.setSecure

/**
 * Keeps the screen out of screenshots and the recent-apps preview while it shows.
 */
fun Fragment.secureFragment() {
    activity?.setSecure()
}
