/*
 * Maps the finished SafetyNet Verify Apps task onto UpdaterCallbacks: a successful task with
 * Verify Apps on calls onSuccess, and every other outcome calls errorHandler with a reason.
 */
package app.securityprovider

import app.rx.extensions.*
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Listens for the result of the Verify Apps check.
 */
class UpdaterTaskListener(private val callbacks: UpdaterCallbacks) :
    OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse> {

    override fun onComplete(task: Task<SafetyNetApi.VerifyAppsUserResponse>) {
        if (task.isSuccessful) {
            val result = task.result

            // A null result counts the same as Verify Apps being off, so it reports
            // VERIFIER_DISABLED with no exception.
            if (result != null && result.isVerifyAppsEnabled) {
                log("\u2713\ufe0f Android Verifier Apps is enabled")
                callbacks.onSuccess()
            } else {
                callbacks.errorHandler(UpdaterErrorType.VERIFIER_DISABLED, null)
            }
        } else {
            val exception = task.exception
            callbacks.errorHandler(UpdaterErrorType.GENERAL_ERROR, exception)
        }
    }
}
