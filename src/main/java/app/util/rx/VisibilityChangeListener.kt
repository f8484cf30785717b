package app.util.rx

import android.view.View

/**
 * Lays the button out again at its new place when the keyboard opens or closes.
 */
object VisibilityChangeListener : (View, Boolean) -> Unit {
    override fun invoke(view: View, keyboardOpen: Boolean) {
        view.requestLayout()
    }
}
