package app.permissions

/**
 * Defines Request Codes
 */
enum class PermissionCode(val code: Int) {
    /**
     * request camera
     */
    CAMERA(14517),
    /**
     * Read contacts
     */
    READ_CONTACTS(19299),
    /**
     * Write contacts
     */
    WRITE_CONTACTS(19239);

    companion object
}
