/*
 * Wraps a lambda that takes the dialog as a click listener, ignoring which button was pressed.
 */
package app.activityresult

import android.content.DialogInterface

class DialogDismissListener(private val onClickAction: (DialogInterface) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        onClickAction.invoke(dialog)
    }
}
