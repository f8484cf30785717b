/*
 * A shared action that dismisses whatever dialog it is given.
 */
package app.activityresult

import android.content.DialogInterface

val DismissDialogAction = { dialog: DialogInterface -> dialog.dismiss() }
