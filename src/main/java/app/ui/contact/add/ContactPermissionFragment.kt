/*
 * Shows an explanation screen for contacts access and drives the read and write contact permission
 * controllers from its next button. onAttach requires the host to implement AddressSetListener and
 * builds both controllers. onActivityCreated wires button clicks to ContactClickConsumer and
 * subscribes the controllers to the settings and permission result buses. onPermissionState
 * decides what follows each result: with both permissions held the host's onPermissionsGranted
 * runs, and with only read held, write is requested next. Controller subscriptions are disposed in
 * onDestroyView.
 */
package app.ui.contact.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.activityresult.BaseFragment
import app.navigation.RequestCode
import app.permissions.ContactsReadController
import app.permissions.ContactsWriteController
import app.permissions.PermissionController
import app.util.addTo
import app.util.rx.ToolbarHelper
import app.util.showSnackbar
import app.util.throttledClicks
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.internal.functions.Functions
import java.lang.ref.WeakReference

/**
 * Explains the Contacts permissions before requesting them
 */
class ContactPermissionFragment : BaseFragment(), PermissionController.PermissionUi {

    /**
     * Set in onAttach to the host context, so it is null before attach.
     */
    var listener: AddressSetListener? = null

    var readContactsPresenter: PermissionController? = null
    var writeContactsPresenter: PermissionController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement AddressSetListener fails at once in onAttach with
        // ClassCastException.
        if (context is AddressSetListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement AddressSetListener")
        }
        // Both controllers are built on attach, before onActivityCreated subscribes them, and get
        // this fragment as their PermissionUi.
        readContactsPresenter = ContactsReadController(this, context)
        writeContactsPresenter = ContactsWriteController(this, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setup(this, toolbar!!, true)
        requireView().findViewById<MaterialButton>(R.id.action_next)!!
            .setText(R.string.con_permission_approve_action)
        requireView().findViewById<MaterialButton>(R.id.action_next)!!
            .isEnabled = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each throttled click runs ContactClickConsumer, which asks the write controller when
        // WRITE_CONTACTS is already granted and the read controller otherwise; the subscription is
        // kept in disposables.
        addTo(
            requireView().findViewById<MaterialButton>(R.id.action_next)!!
                .throttledClicks()
                .subscribe(ContactClickConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            disposables
        )
        val activityResultBus = activityResultBusRef.get()
        // The activity result bus is held weakly; if it is gone, only permission results are
        // observed, and only the read controller watches returns from system settings.
        if (activityResultBus != null) {
            readContactsPresenter?.observeSettingsResult(activityResultBus)
        }
        val permissionResultBus = permissionBusRef
        readContactsPresenter?.observePermissionResults(permissionResultBus)
        // Both controllers listen on the same permission result bus.
        writeContactsPresenter?.observePermissionResults(permissionResultBus)
    }

    /**
     * Rereads both grants from the system; without a context, context?.let yields null, which
     * never equals PERMISSION_GRANTED, so both count as denied.
     */
    override fun onPermissionState(isAllowed: Boolean) {
        val readApproved: Boolean =
            context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS) } == PERMISSION_GRANTED
        val writeApproved: Boolean =
            context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_CONTACTS) } == PERMISSION_GRANTED

        // Only both granted moves on. READ alone requests WRITE; neither granted does nothing
        // here, and the user can press the button again.
        if (readApproved && writeApproved) {
            listener?.onPermissionsGranted()
        } else if (readApproved && !writeApproved) { // only READ granted: request WRITE through the write controller
            writeContactsPresenter?.checkAndRequest()
        }
    }

    override fun getActivityRef(): WeakReference<AppCompatActivity?> {
        // Gives the controllers the host activity without holding it strongly; the reference is
        // null when the activity is absent or not an AppCompatActivity.
        return WeakReference(activity as? AppCompatActivity)
    }

    override fun showError(error: Throwable) {
        // Every error shows the same generic message; nothing from the Throwable is shown.
        showSnackbar(view, getString(R.string.error_generic))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_contact_permission, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the controllers' subscriptions with the view; the click subscription lives in the
        // fragment's own disposables.
        readContactsPresenter?.disposables?.dispose()
        writeContactsPresenter?.disposables?.dispose()
    }

    /**
     * Opens this app's page in system settings, started from the activity so its result arrives
     * under RequestCode.SYSTEM_SETTINGS.
     */
    override fun proceed() {
        activity?.let {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + it.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            it.startActivityForResult(intent, RequestCode.SYSTEM_SETTINGS.code)
        }
    }

    /**
     * Implemented by the host, which onAttach enforces; called when both contact permissions are
     * granted.
     */
    interface AddressSetListener {
        fun onPermissionsGranted()
    }

}
