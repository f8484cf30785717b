/*
 * Hosts the QR scanner full screen under a transparent status bar; callers build its intent with
 * newIntent, which stores the scan mode by enum name.
 */
package io.calvinor.smartwallet.ui.qr

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.activityresult.BaseActivity
import app.scanqr.ScanSendMode
import app.wallet.core.util.applyStatusBarStyle
import io.calvinor.smartwallet.R

class ScanQRActivity : BaseActivity(R.layout.activity_scan_qr) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyle()
        // Draw the camera preview behind a transparent status bar
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    companion object {
        /**
         * The key must match the one ScanQRFragment reads in onAttach, where a name outside
         * ScanSendMode throws IllegalArgumentException.
         */
        fun newIntent(context: Context, mode: ScanSendMode): Intent =
            Intent(context, ScanQRActivity::class.java).putExtra("args.scan_qr.type", mode.name)
    }
}
