/*
 * Runs the camera QR scanner inside ScanQRActivity and manages the camera permission. Each resume
 * starts scanning if CAMERA is granted, otherwise CameraPermissionController asks and answers
 * through the PermissionUi methods. A grant starts scanning, an error shows a snackbar and backs
 * out after one second, and proceed opens the app's system settings. Decodes flow from
 * QRView.scanResult through a pipeline built in onActivityCreated, whose subscriptions live in
 * disposables. The CaptureManager is created once and then driven by onResume, onPause and
 * onDestroyView.
 */
package io.calvinor.smartwallet.ui.qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.activityresult.BaseFragment
import app.navigation.RequestCode
import app.permissions.CameraPermissionController
import app.permissions.PermissionController
import app.scanqr.ScanSendMode
import app.util.addTo
import app.util.applySchedulers
import app.util.show
import app.util.showSnackbar
import app.util.throttledClicks
import com.journeyapps.barcodescanner.CaptureManager
import io.calvinor.smartwallet.R
import app.scanqr.ScanErrorConsumer
import app.scanqr.ScanResultConsumer
import app.scanqr.BackPressConsumer
import app.scanqr.TextMapper
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.databinding.FragmentScanQrBinding
import java.lang.ref.WeakReference

class ScanQRFragment : BaseFragment(), PermissionController.PermissionUi {

    /**
     * Stays null until startScanning first runs with the permission granted, then is reused.
     */
    var captureManager: CaptureManager? = null
    private var permissionManager: PermissionController? = null
    private val binding by viewBinding(FragmentScanQrBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scan_qr, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing extra defaults to SEND.
        activity?.intent?.extras?.getString("args.scan_qr.type", ScanSendMode.SEND.name)?.let {
            // Fails early on an unknown scan type
            ScanSendMode.valueOf(it)
        }
        permissionManager = CameraPermissionController(this, context)
    }

    override fun onResume() {
        super.onResume()

        // False as well when detached, since let then yields null and null == true is false.
        val hasPermission = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } == true
        if (hasPermission) {
            startScanning()
        } else {
            this.permissionManager?.checkAndRequest()
        }
    }

    /**
     * Each non-blank decode pauses QRView, whose filter then drops further results until resume;
     * subscribing clears the paused flag so the view starts live.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back press
        binding.actionBack.throttledClicks()
            .subscribe(BackPressConsumer(this))
            .addTo(disposables)

        // Start QR Scan
        binding.qrView.scanResult
            .applySchedulers()
            .filter { !it.text.isNullOrBlank() }
            .map(TextMapper)
            .doOnNext { binding.qrView.pause() }
            .doOnSubscribe { binding.qrView.paused = false }
            // The first non-blank text pauses the scanner; a Tezos address is returned under
            // args.scan_qr.address, anything else is refused and the scan goes on.
            .subscribe(ScanResultConsumer<String>(this), ScanErrorConsumer<Throwable>(this))
            .addTo(disposables)

        // Permissions
        activityResultBusRef.get()?.run {
            // Runs only while the weak reference still holds the bus; it lets the controller see
            // results for the settings screen proceed launches.
            permissionManager?.observeSettingsResult(this)
        }
        this.permissionManager?.observePermissionResults(permissionBusRef)
    }

    /**
     * Called from onResume when permission is already granted and from onPermissionState on a
     * grant; it shows the view and resumes the capture manager.
     */
    fun startScanning() {
        activity?.let { activity ->
            activity.findViewById<QRView>(R.id.qr_view)!!.show()
            if (this.captureManager == null) {
                this.captureManager =
                    CaptureManager(
                        activity,
                        activity.findViewById<QRView>(R.id.qr_view)!!
                    )
            }
            this.captureManager?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops the camera while the fragment is not in the foreground; onResume restarts it.
        captureManager?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.captureManager?.onDestroy()
        // Subscriptions the permission controller made are released together with the view.
        this.permissionManager?.disposables?.dispose()
    }

    // <editor-fold defaultstate="collapsed" desc="PERMISSIONUI">
    override fun getActivityRef(): WeakReference<AppCompatActivity?> {
        // Holds null when the host is not an AppCompatActivity.
        return WeakReference(activity as? AppCompatActivity)
    }

    override fun onPermissionState(granted: Boolean) {
        if (granted) {
            startScanning()
        }
    }

    override fun showError(error: Throwable) {
        // You won't be able to really use the app
        view.showSnackbar(
            getString(R.string.scan_qr_camera_permission)
        )
        // After one second the screen backs out; nothing is posted if the view is already gone.
        view?.postDelayed({
            activity?.onBackPressed()
        }, 1000)
    }

    override fun proceed() {
        activity?.let { activity ->
            // Launch app system settings
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Started with RequestCode.SYSTEM_SETTINGS so the settings result observed in
            // onActivityCreated can be matched.
            activity.startActivityForResult(intent, RequestCode.SYSTEM_SETTINGS.code)
        }
    }
    // </editor-fold>

}
