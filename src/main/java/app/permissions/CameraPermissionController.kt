/*
 * Binds the shared permission request flow to the camera permission and stores its state in
 * preferences under its own key, through a weakly held context.
 */
package app.permissions

import android.content.Context
import app.storage.prefs.PermissionPreferences
import java.lang.ref.WeakReference

/**
 * Manages the permission state of the [CameraPermission]
 */
class CameraPermissionController(ui: PermissionController.PermissionUi, context: Context?) :
    PermissionController(ui, PermissionPreferences(WeakReference(context))) {

    override val permission: Permission = CameraPermission

    override val permissionKey: String = "user.permission.camera"

}
