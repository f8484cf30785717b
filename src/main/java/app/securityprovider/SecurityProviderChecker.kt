/*
 * Wires the security provider update to the Verify Apps check. start builds a
 * SecurityProviderUpdater whose success calls the callbacks' runVerification. It also builds
 * UpdaterCallbacks that asks SafetyNet whether Verify Apps is enabled and passes the task to
 * UpdaterTaskListener. It then subscribes to activity results, so that an ERROR outcome for the
 * provider error dialog request sets the updater's cancelled flag. start must run before updater
 * or callbacks are used, and it does not call checkProvider itself.
 */
package app.securityprovider

import app.activityresult.BaseActivity
import app.navigation.Outcome
import app.navigation.RequestCode
import app.rx.extensions.*
import app.util.subscribeToResult
import com.google.android.gms.safetynet.SafetyNet
import java.lang.ref.WeakReference

/**
 * Helper to create callbacks and listen for result.
 */
abstract class SecurityProviderChecker {

    abstract val activityRef: WeakReference<BaseActivity>
    abstract val disposables: WeakReference<io.reactivex.rxjava3.disposables.CompositeDisposable?>

    var updater: SecurityProviderUpdater? = null
    var callbacks: UpdaterCallbacks? = null

    fun start() {
        // Set up callbacks
        updater = object : SecurityProviderUpdater() {
            override val activityRef: WeakReference<BaseActivity> = this@SecurityProviderChecker.activityRef
            override var onSuccess: () -> Unit = { callbacks?.runVerification() }
        }

        callbacks = object : UpdaterCallbacks {
            var activityRef: WeakReference<BaseActivity> = this@SecurityProviderChecker.activityRef

            override fun runVerification() {
                activityRef.get()?.let {
                    SafetyNet.getClient(it)
                        .isVerifyAppsEnabled()
                        .addOnCompleteListener(UpdaterTaskListener(this))
                }
            }

            // Both defaults do nothing, so the outcome of the check has no effect unless a caller
            // replaces errorHandler and onSuccess.
            override var errorHandler: (UpdaterErrorType, Exception?) -> Unit = NoOpErrorHandler
            override var onSuccess: () -> Unit = NoOpAction
        }
        // Listen
        activityRef.get().runIfNotNull(disposables.get()) { activity, disposables ->
            activity.activityResult.subscribeToResult(
                requestCode = RequestCode.PROVIDER_ERROR_DIALOG_CODE,
                resultCode = Outcome.ERROR,
                disposables = disposables,
                onResult = { updater?.cancelled = true },
                onError = IgnoreThrowableHandler
            )
        }
    }

    /**
     * Default callbacks
     */

    private object NoOpErrorHandler : (UpdaterErrorType, Exception?) -> Unit {
        override fun invoke(p1: UpdaterErrorType, p2: Exception?) {}
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }
}
