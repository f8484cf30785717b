/*
 * Runs the PIN change flow in one fragment container. It first shows a verify step, then swaps in
 * the create step when showPinSetup is called, and finishes once the new PIN is created.
 * screenSource decides whether slide animations play. It is read from the launching intent on
 * first creation and kept across recreation through the saved state.
 */
package io.calvinor.smartwallet.ui.security.pin

import android.os.Bundle
import app.util.replaceFragment
import app.wallet.core.extensions.view.prepareWindow
import app.activityresult.BaseActivity
import app.pin.PinCreateFragment
import app.pincreate.PinVerifyFragment
import io.calvinor.smartwallet.R

/**
 * Activity to change the pin.
 */
class PinChangeActivity : BaseActivity(R.layout.activity_fragment), PinVerifyFragment.PinChangeListener,
    PinCreateFragment.PinCreateListener {

    /**
     * Slide animations play only while this equals 1, and 1 is also the fallback when nothing was
     * passed in.
     */
    private var screenSource = 1

    override fun onPinCreated() {
        finishAfterTransition()
    }

    override fun showPinSetup() {
        PinCreateFragment().apply {
            arguments = Bundle().apply {
                // The create step always gets source 1, whatever source this activity was opened
                // with.
                putInt("arg.screen.source", 1)
            }
        }.also {
            replaceFragment(activity = this, fragment = it, containerId = R.id.container_fragment)
        }
    }

    override fun onBackPressed() {
        handleBackPressed()
        if (screenSource == 1) {
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareWindow(this)
        // Restores the value written in onSaveInstanceState, so a recreated activity keeps its
        // animation choice.
        savedInstanceState?.let { screenSource = it.getInt("state.screen.source", 1) }

        // The verify fragment is added only on a fresh start, so recreation does not stack a
        // second copy.
        if (savedInstanceState == null) {
            replaceFragment(activity = this, fragment = PinVerifyFragment(), containerId = R.id.container_fragment)
            // getInt yields 0 when extras exist but lack the key, which turns the enter animation
            // off.
            intent.extras?.getInt("arg.screen.source")?.also {
                screenSource = it
            }
            // Animation
            if (screenSource == 1) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("state.screen.source", screenSource)
    }

    companion object
}
