package app.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Shows a confirmation dialog whose action button, tinted with color, runs actionListener.
 */
fun Context.showDialog(title: String, message: String, color: Int, actionRes: Int, actionListener: () -> Unit) {
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(actionRes) { _, _ -> actionListener() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color)
}
