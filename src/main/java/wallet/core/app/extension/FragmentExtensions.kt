package wallet.core.app.extension

import androidx.fragment.app.Fragment
import androidx.transition.Fade

/**
 * The screen fades in and out when it replaces another.
 */
fun prepareFragment(fragment: Fragment) {
    fragment.enterTransition = Fade()
    fragment.exitTransition = Fade()
}
