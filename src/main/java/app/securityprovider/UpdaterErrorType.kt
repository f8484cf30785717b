/*
 * Reasons passed to errorHandler: GENERAL_ERROR for a failed task, VERIFIER_DISABLED otherwise.
 */
package app.securityprovider

enum class UpdaterErrorType {
    GENERAL_ERROR,
    VERIFIER_DISABLED
}
