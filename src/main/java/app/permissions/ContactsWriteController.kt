/*
 * Runs the shared permission request flow for writing contacts; its saved state lives under its
 * own preference key, separate from the read contacts key.
 */
package app.permissions

import android.content.Context
import app.storage.prefs.PermissionPreferences
import java.lang.ref.WeakReference

/**
 * Manages the permission state of the [ContactsWritePermission]
 */
class ContactsWriteController(ui: PermissionController.PermissionUi, context: Context?) :
    PermissionController(ui, PermissionPreferences(WeakReference(context))) {

    override val permission: Permission = ContactsWritePermission

    override val permissionKey: String = "user.permission.contacts.write"

}
