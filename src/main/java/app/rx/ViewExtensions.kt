package app.rx

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * True only for a view that is there and set visible.
 */
fun View?.isShown(): Boolean = this?.visibility == View.VISIBLE

/**
 * Makes the view visible, fading it in.
 */
fun View.showWithAnimation() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).start()
}

/**
 * Shows the dialog on top of this fragment.
 */
fun Fragment.pushFragment(dialog: DialogFragment) {
    dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
}
