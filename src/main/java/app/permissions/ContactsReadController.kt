/*
 * Runs the shared permission request flow for reading contacts, keeping its state in preferences
 * under a separate key through a weakly referenced context.
 */
package app.permissions

import android.content.Context
import app.storage.prefs.PermissionPreferences
import java.lang.ref.WeakReference

/**
 * Manages the permission state of the [ContactsReadPermission]
 */
class ContactsReadController(ui: PermissionController.PermissionUi, context: Context?) :
    PermissionController(ui, PermissionPreferences(WeakReference(context))) {

    override val permission: Permission = ContactsReadPermission

    override val permissionKey: String = "user.permission.contacts.read"

}
