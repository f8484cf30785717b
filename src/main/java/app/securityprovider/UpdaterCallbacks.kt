/*
 * Contract for running the Verify Apps check and receiving its outcome.
 */
package app.securityprovider

interface UpdaterCallbacks {
    val errorHandler: (UpdaterErrorType, Exception?) -> Unit
    val onSuccess: () -> Unit

    fun runVerification()
}
