package app.rx.extensions

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.activityresult.DialogDismissListener
import app.activityresult.DismissDialogAction
import timber.log.Timber

/**
 * Runs block only when both values are there.
 */
fun <A, B> A?.runIfNotNull(other: B?, block: (A, B) -> Unit) {
    if (this != null && other != null) block(this, other)
}

fun log(message: String) {
    Timber.d(message)
}

/**
 * Shakes the view sideways once, to draw the eye to it.
 */
fun View.shakeAnimation() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500L)
        .start()
}

/**
 * An error dialog; OK runs runIfOkPressed with the dialog, or just closes it.
 */
fun showErrorDialog(
    activity: Activity,
    title: String? = null,
    message: String?,
    cancelable: Boolean = true,
    errorDescription: String? = null,
    runIfOkPressed: ((DialogInterface) -> Unit)? = null
): AlertDialog =
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(listOfNotNull(message, errorDescription).joinToString("\n\n"))
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, DialogDismissListener(runIfOkPressed ?: DismissDialogAction))
        .show()
