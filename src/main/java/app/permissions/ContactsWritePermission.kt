/*
 * Describes the write contacts permission through its manifest name and the WRITE_CONTACTS request
 * code; checking, requesting and the rationale test are passed to shared helpers that take the
 * possibly null activity or context.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import app.rx.askForPermission
import app.rx.isPermissionGranted
import app.rx.rationaleNeeded

object ContactsWritePermission : Permission {
    override fun shouldShowRationale(activity: Activity?): Boolean =
        rationaleNeeded(activity)

    override val permissionCode: Int
        get() = PermissionCode.WRITE_CONTACTS.code

    override fun requestPermission(activity: Activity?) = askForPermission(activity)

    override fun getPermissionName(): String {
        return Manifest.permission.WRITE_CONTACTS
    }

    override fun hasPermission(context: Context?): Boolean = isPermissionGranted(context)
}
