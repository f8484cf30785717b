/*
 * Builds and shows AlertDialogs on the caller's context. One is a two-button confirmation whose
 * buttons hand their lambdas to DialogActionListener; the other is a one-button popup with a
 * colored window background. Both functions show the dialog before they return and keep no
 * reference to it.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import unnamed.DialogActionListener

/**
 * Asks to confirm; each button runs its action and closes the dialog. With redButton the
 * positive button text takes redButtonMessageColor.
 */
fun Context.showConfirmDialog(
    title: String,
    message: String,
    redButton: Boolean = false,
    @ColorInt redButtonMessageColor: Int = 0,
    positiveButtonLabel: String,
    @StringRes negativeButtonLabel: Int,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonLabel, DialogActionListener(0, positiveAction))
        .setNegativeButton(negativeButtonLabel, DialogActionListener(1, negativeAction))
        .show()
    // The color is set after show(), because getButton returns the button only once the dialog has
    // been shown. The safe call skips the recolor if the button is missing.
    if (redButton) dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(redButtonMessageColor)
}

/**
 * A popup over a tinted background with one action button.
 */
fun showPopup(
    activity: Activity,
    title: String,
    body: String,
    @ColorInt bgColor: Int,
    @StringRes primaryActionText: Int,
    onPrimaryAction: () -> Unit
) {
    // create() is used rather than show(), so the window background is set before the dialog first
    // appears.
    val dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(body)
        .setPositiveButton(primaryActionText) { _, _ -> onPrimaryAction() }
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(bgColor))
    dialog.show()
}
