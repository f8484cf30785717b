package app.storage.prefs

/**
 * Where a permission request stands, stored by name per permission.
 */
enum class PermissionState {
    PERMISSION_GIVEN,
    FIRST_DIALOG,
    SECOND_DIALOG,
    DONT_REMIND_DIALOG
}
