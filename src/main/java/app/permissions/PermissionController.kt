package app.permissions

import androidx.appcompat.app.AppCompatActivity
import app.activityresult.ActivityResult
import app.activityresult.ActivityResultBus
import app.navigation.RequestCode
import app.util.addTo
import app.util.observeOnMain
import app.storage.prefs.PermissionPreferences
import app.storage.prefs.PermissionState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Manages the permission request flow and provides feedback and actions to handle the result.
 * Flow requirements:
 *
 * - If permission has not been granted previously:
 * --  Ask - [checkAndRequest]
 * --  If the result is not given (denied) and should show rationale, explain, and ask again [checkAndRequest]
 * --  Once the user asked not to be reminded, proceed without asking.
 * -  If permission has been granted previously, proceed
 */
abstract class PermissionController(val ui: PermissionUi, val permissionPreferences: PermissionPreferences) {

    abstract val permission: Permission

    /**
     * Key under which the PermissionState is persisted; each subclass needs its own.
     */
    abstract val permissionKey: String
    /**
     * Use when rationale has been shown
     */
    private var rationaleShown = false

    val disposables = CompositeDisposable()

    /**
     * Check the permission request result and redirect through the [PermissionUi]
     */
    fun observePermissionResults(delegate: WeakReference<PermissionsDelegate?>) {
        // If the delegate has already been collected, nothing is subscribed and results are never
        // handled.
        val permissionResults = delegate.get()?.stream
            ?.filter { it.requestCode == permission.permissionCode }
        permissionResults?.observeOnMain()?.subscribe({ bundle ->
            val activity = ui.getActivityRef().get()
            val shouldShowRationale = permission.shouldShowRationale(activity)
            // Order matters: a grant wins first. A denial with rationale is FIRST_DIALOG, or
            // SECOND_DIALOG if rationale was already due when the request was made. Anything else
            // is stored as DONT_REMIND_DIALOG.
            when {
                hasPermission() -> permissionPreferences.saveState(permissionKey, PermissionState.PERMISSION_GIVEN)
                shouldShowRationale && !rationaleShown -> permissionPreferences.saveState(permissionKey, PermissionState.FIRST_DIALOG)
                shouldShowRationale && rationaleShown -> permissionPreferences.saveState(permissionKey, PermissionState.SECOND_DIALOG)
                else -> permissionPreferences.saveState(permissionKey, PermissionState.DONT_REMIND_DIALOG)
            }
            // Rechecks the live permission instead of reading bundle.grantResults.
            ui.onPermissionState(hasPermission())

        }, { e ->
            ui.showError(e)
        })
            ?.addTo(disposables)
    }

    /**
     * Re-checks the permission some seconds after returning from the system settings.
     */
    fun observeSettingsResult(delegate: ActivityResultBus) {
        // Reacts only to system settings results. It waits 10 seconds on the computation
        // scheduler, then emits only if granted, so staying denied in settings gives no callback.
        delegate.resultStream
            .filter(SystemSettingsFilter)
            .delay(10, TimeUnit.SECONDS, Schedulers.computation())
            .filter {
                hasPermission()
            }
            .observeOnMain()
            .subscribe({ _ ->
                ui.onPermissionState(hasPermission())
            }, { e ->
                ui.showError(e)
            })
            .addTo(disposables)
    }

    /**
     * Given the permission check, it asks the user to grant them or provides the access for rationale explanation.
     */
    fun checkAndRequest() {
        // When no state is stored, the default is FIRST_DIALOG, which means ask. Only
        // DONT_REMIND_DIALOG stops the request. valueOf throws if the stored text is not a
        // PermissionState name.
        val requestPermission = if (!hasPermission()) {
            val result = PermissionState.FIRST_DIALOG
            val readState = permissionPreferences.readState(permissionKey)
                ?.let { PermissionState.valueOf(it) } ?: result
            PermissionState.DONT_REMIND_DIALOG != readState
        } else {
            false
        }
        if (requestPermission) {
            val activity = ui.getActivityRef().get()
            // Captured before requesting, so the result handler can tell a repeat request from the
            // first one.
            rationaleShown = permission.shouldShowRationale(activity)
            permission.requestPermission(activity)
        } else {
            // Reached both when the permission is granted and when reminders are off, so proceed
            // does not imply access.
            ui.proceed()
        }
    }

    /**
     * @return true if the app has received the permission
     */
    fun hasPermission(): Boolean = permission.hasPermission(ui.getActivityRef().get())

    /**
     *  Listener interface to receive the result of the permission request
     */
    interface PermissionUi {
        /**
         * Weak ref is used so activities are not leaked
         */
        fun getActivityRef(): WeakReference<AppCompatActivity?>

        /**
         * Can proceed to next stage
         */
        fun proceed()

        /**
         * [hasPermission] callback
         */
        fun onPermissionState(granted: Boolean)

        /**
         * Something went wrong with [ActivityResultBus] or [PermissionsDelegate.stream]
         */
        fun showError(e: Throwable)
    }

    /**
     * Lets through only results whose request code is RequestCode.SYSTEM_SETTINGS.
     */
    object SystemSettingsFilter : Predicate<ActivityResult> {
        override fun test(t: ActivityResult): Boolean {
            return t.requestCode == RequestCode.SYSTEM_SETTINGS
        }
    }
}
