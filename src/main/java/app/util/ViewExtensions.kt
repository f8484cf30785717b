/*
 * Sets view visibility and listens to text. show and hide, with their aliases, take View? and set
 * VISIBLE or GONE. visible, invisible and gone need a non-null view, while makeInvisible is the
 * null-tolerant INVISIBLE. onTextChanged wraps a lambda in a TextWatcher that reports only after
 * each edit.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Visibility helpers. A null view is ignored, so callers may pass views that are not inflated.
 */
fun View?.show() {
    this?.visibility = View.VISIBLE
}

@JvmName("showOf")
fun show(view: View?) = view.show()

fun View?.hide() {
    // GONE also removes the view from layout, whereas INVISIBLE keeps its space.
    this?.visibility = View.GONE
}

@JvmName("hideOf")
fun hide(view: View?) = view.hide()

fun View?.showView() = show()

@JvmName("showViewOf")
fun showView(view: View?) = view.show()

fun View?.hideView() = hide()

@JvmName("hideViewOf")
fun hideView(view: View?) = view.hide()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    // The view stays in layout and keeps its size while hidden.
    visibility = View.INVISIBLE
}

fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

/**
 * Passes the new text to the action after every change.
 */
fun EditText.onTextChanged(action: (String) -> Unit) {
    // Each call adds a new watcher, so calling it twice on one field runs the actions twice per
    // edit.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string.
            action(s?.toString() ?: "")
        }
    })
}
