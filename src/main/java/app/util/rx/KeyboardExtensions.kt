/*
 * Shows and hides the soft keyboard through InputMethodManager, and moves a button out of the
 * keyboard's way through layout listeners on the activity's window. createButtonListener reads the
 * button's bottom margin once and adds each height reported to that margin. addKeyboardListener
 * forwards to addLayoutListener, and the other listener functions are further names for these two.
 * Each listener function returns the listener it registered, so the caller can remove it later.
 */
package app.util.rx

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.util.KeyboardLayoutListener
import app.util.addLayoutListener

fun View?.hideKeyboard() {
    // A null receiver returns at once, so callers may pass a nullable view.
    val view = this ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View?) = view.hideKeyboard()

fun View.showKeyboard() {
    // Focus comes first because showSoftInput only opens the keyboard for the view that has input
    // focus.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Reports keyboard open (true) and close (false) while the fragment's activity shows view.
 */
fun Fragment.addKeyboardListener(view: View, onChange: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener =
    requireActivity().addLayoutListener(onChange)

fun Fragment.observeLayout(view: View, onChange: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener =
    addKeyboardListener(view, onChange)

/**
 * Keeps the button above the keyboard by raising its bottom margin by the keyboard height.
 */
fun Fragment.createButtonListener(button: View): ViewTreeObserver.OnGlobalLayoutListener {
    val root = requireActivity().window.decorView
    val params = button.layoutParams as? ViewGroup.MarginLayoutParams
    // The margin is read once, so each later height is added to the margin the button had at
    // creation and not to one already raised; for example, a 16 px base and a 300 px height give
    // 316.
    val baseMargin = params?.bottomMargin ?: 0
    val listener = KeyboardLayoutListener(root, onHeight = { height ->
        params?.let {
            it.bottomMargin = baseMargin + height
            // Assigning the params again makes the button lay itself out with the new margin.
            button.layoutParams = it
        }
    }) {}
    // The listener is registered on the decor view, so it hears every layout pass of the whole
    // window.
    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}

fun Fragment.setupNextButton(button: View): ViewTreeObserver.OnGlobalLayoutListener = createButtonListener(button)
