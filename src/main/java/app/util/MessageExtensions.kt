@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the message at the bottom of the view's screen. A null view shows nothing.
 */
@JvmOverloads
fun View?.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    if (this == null) return
    Snackbar.make(this, message, duration).show()
}

fun View?.showSnackbar(@StringRes message: Int) {
    if (this == null) return
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

@JvmName("showSnackbarOf")
fun showSnackbar(view: View?, message: String) = view.showSnackbar(message)

/**
 * A snackbar for an error the app has no specific text for; the error's own message follows
 * when there is one.
 */
fun showUnknownErrorSnackbar(view: View?, message: String?) {
    if (view == null) return
    val generic = view.context.getString(android.R.string.unknownName)
    view.showSnackbar(if (message.isNullOrBlank()) generic else "$generic: $message")
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Fragment.showToast(message: String) {
    context?.showToast(message)
}

fun Fragment.showMessage(message: String) = view.showSnackbar(message)

/**
 * The error's message, or its type when it has none.
 */
private fun Throwable?.displayText(): String =
    this?.localizedMessage?.takeIf { it.isNotBlank() } ?: this?.javaClass?.simpleName ?: ""

fun View?.showError(error: Throwable?) = showSnackbar(error.displayText())

@JvmName("showErrorOf")
fun showError(view: View?, error: Throwable?) = view.showError(error)

fun Fragment.showError(error: Throwable?) = view.showError(error)

fun Fragment.showErrorMessage(message: String?) = view.showSnackbar(message ?: "")

fun Fragment.handleError(error: Throwable) {
    error.logError()
    showError(error)
}

@JvmName("handleErrorOf")
fun handleError(fragment: Fragment, error: Throwable) = fragment.handleError(error)
