/*
 * Brings the device security provider up to date with ProviderInstaller.installIfNeededAsync and
 * handles the answer in the nested listener: success calls onSuccess, and failure shows a
 * non-cancelable error dialog. A user-resolvable error gets a dialog whose OK action launches the
 * Play services resolution intent for a result. Any other error gets a generic informational
 * dialog. The dialog and isShowing are stored on the updater so the host can close the dialog
 * through dismiss.
 */
package app.securityprovider

import android.content.DialogInterface
import android.content.Intent
import app.activityresult.BaseActivity
import app.rx.extensions.*
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.common.internal.zac
import io.calvinor.smartwallet.R
import java.lang.ref.WeakReference

/**
 * Main entry point. Use - [checkProvider] to get things started.
 * This class will update the security provider if needed.
 * [onSuccess] callback will be invoked after security provider is up to date.
 */
abstract class SecurityProviderUpdater {

    /**
     * Created together with the updater and handed to every checkProvider call, so all installer
     * callbacks report back to this instance.
     */
    var listener = UpdaterConnectionListener(this)

    var cancelled = false

    /**
     * The error dialog last shown, and whether it is up; the host closes it when it goes away.
     */
    var dialog: DialogInterface? = null
    var isShowing = false

    fun dismiss() {
        dialog?.dismiss()
    }

    abstract val activityRef: WeakReference<BaseActivity>

    abstract val onSuccess: () -> Unit

    fun checkProvider() {
        // If the activity has already been collected, no check is started and neither callback
        // ever fires.
        activityRef.get()?.let {
            ProviderInstaller.installIfNeededAsync(it, listener)
        }
    }

    /**
     * Helper class to pass the context and error handling.
     */
    class UpdaterConnectionListener(private val updater: SecurityProviderUpdater) :
        ProviderInstaller.ProviderInstallListener {

        override fun onProviderInstalled() {
            log("\u2713\ufe0f Android Security Provider is Up-to-date")
            updater.onSuccess()
        }

        override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            // errorCode only chooses the branch; the dialog text and the resolution intent come
            // from a new availability check against the current Play services version code.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                updater.activityRef.get()?.let {
                    val playServiceErrorCode = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(it, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                    // The intent is built here, when the dialog is created, but is only launched
                    // when OK is pressed.
                    val intent = GoogleApiAvailability.getInstance()
                        .getErrorResolutionIntent(it, playServiceErrorCode, null)
                    // The results of these two calls become the dialog's message and its error
                    // description.
                    val errorString = zac.zaa(it, playServiceErrorCode)
                    val errorDetailString = zac.zac(it, playServiceErrorCode)
                    updater.isShowing = true
                    updater.dialog = showErrorDialog(
                        activity = it,
                        message = errorString,
                        cancelable = false,
                        errorDescription = errorDetailString,
                        runIfOkPressed = {
                            updater.activityRef.get().runIfNotNull(intent, ResolutionActivityStarter)
                            it.dismiss()
                        }
                    )
                }
            } else {
                updater.activityRef.get()?.let {
                    // This branch offers no resolution, so the dialog only informs the user and
                    // has no OK action.
                    val title = it.getString(R.string.error_transaction_generic)
                    val message = it.getString(R.string.android_security_provider_dialog)
                    updater.isShowing = true
                    updater.dialog = showErrorDialog(it, title = title, message = message, cancelable = false)
                }
                // Created only, never thrown
                IllegalStateException("SecurityProviderUpdater couldn't update ($errorCode)")
            }
        }
    }
}
