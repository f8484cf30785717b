@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/** The keyboard counts as open when it covers more than this share of the root view. */
private const val KEYBOARD_MIN_SHARE = 0.15

/**
 * Calls onChange with true when the soft keyboard opens over root and false when it closes, and
 * passes the keyboard height to onHeight. Repeated layouts with the same state report nothing.
 */
class KeyboardLayoutListener(
    private val root: View,
    private val onHeight: (Int) -> Unit = {},
    private val onChange: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var open: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        val covered = height - visible.bottom
        val isOpen = height > 0 && covered > height * KEYBOARD_MIN_SHARE
        if (isOpen != open) {
            open = isOpen
            onHeight(if (isOpen) covered else 0)
            onChange(isOpen)
        }
    }
}

/**
 * Watches the keyboard over the activity's content; the returned listener is removed with
 * removeLayoutListener.
 */
fun Activity.addLayoutListener(onChange: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
    val root = window.decorView
    val listener = KeyboardLayoutListener(root, onChange = onChange)
    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}

fun Activity.removeLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
    if (listener != null) window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

@JvmName("removeLayoutListenerOf")
fun removeLayoutListener(activity: Activity, listener: ViewTreeObserver.OnGlobalLayoutListener?) =
    activity.removeLayoutListener(listener)

fun Activity.closeSoftKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
