/*
 * Describes the camera permission through its manifest name and the PermissionCode.CAMERA request
 * code, and hands checking, requesting and the rationale test to shared helpers that take the
 * activity or context.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import app.rx.askForPermission
import app.rx.isPermissionGranted
import app.rx.rationaleNeeded

object CameraPermission : Permission {
    override fun shouldShowRationale(activity: Activity?): Boolean =
        rationaleNeeded(activity)

    override val permissionCode: Int
        get() = PermissionCode.CAMERA.code

    override fun requestPermission(activity: Activity?) = askForPermission(activity)

    override fun getPermissionName(): String {
        return Manifest.permission.CAMERA
    }

    override fun hasPermission(context: Context?): Boolean = isPermissionGranted(context)
}
