/*
 * Runs the wallet onboarding sequence. It reads the current FlowStep from walletFlow and shows the
 * matching fragment in R.id.container_fragment. Each child fragment reports back through one of
 * the listener interfaces this class implements. The callback stores the next step with setStep
 * and only then calls navigateNext, so that call order must be kept. The seed phrase and PIN info
 * screens open their working fragments through onSecondaryActionClick. Reaching COMPLETE opens
 * MainActivity on a cleared task, and the passphrase address is kept across recreation through the
 * saved instance state.
 */
package io.calvinor.smartwallet.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import app.activityresult.BaseActivity
import app.model.state.StartDestination
import app.navigation.Navigator
import app.onboarding.flow.FlowStep
import app.onboarding.passphrase.WalletSetupFragment
import app.onboarding.seedphrase.ConfirmSeedPhraseFragment
import app.onboarding.seedphrase.SeedPhraseFragment
import app.pin.PinCreateFragment
import app.pin.biometric.BiometricInfoFragment
import app.storage.prefs.AppPreferences
import app.ui.info.InfoFragment
import app.ui.info.InfoModal
import app.ui.info.InfoModalFragment
import app.ui.info.InfoType
import app.util.addFragment
import app.util.biometricStatus
import app.util.replaceFragment
import app.util.rx.ToolbarHelper
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.calvinor.smartwallet.ui.main.MainActivity
import java.lang.ref.WeakReference

class OnboardingActivity :
    BaseActivity(R.layout.activity_fragment),
    WalletSetupFragment.CreateWalletListener,
    InfoModalFragment.InfoModalListener,
    InfoView.ActionCallbacks,
    SeedPhraseFragment.SeedPhraseShownListener,
    ConfirmSeedPhraseFragment.SelectWalletListener,
    PinCreateFragment.PinCreateListener,
    BiometricInfoFragment.BiometricListener {
    companion object {
        private const val ARG_ADDRESS = "arg.address"
    }

    /**
     * Holds the current FlowStep that every callback reads and advances. It is given only a
     * WeakReference to this activity.
     */
    private val walletFlow = AppPreferences(WeakReference(this))
    /**
     * Null until onPassphraseReady sets it. It is saved and restored under ARG_ADDRESS.
     */
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation. After recreation the fragment manager restores the shown
        // fragment, and navigating again would put a new instance in its place.
        if (savedInstanceState == null) {
            navigateNext()
        }
    }

    override fun onPassphraseReady(address: String) {
        this.address = address
        walletFlow.setStep(FlowStep.SEED_PHRASE)
        navigateNext()
    }

    /**
     * The screen shown is picked only from the stored step. Every branch except COMPLETE yields a
     * fragment to show.
     */
    private fun navigateNext() {
        val fragment: Fragment? = when (walletFlow.currentStep()) {
            FlowStep.CREATE_WALLET -> {
                WalletSetupFragment()
            }
            FlowStep.SEED_PHRASE -> {
                InfoFragment.newInstance(InfoType.ONBOARDING_SEED_PHRASE)
            }
            FlowStep.SET_PIN -> {
                InfoFragment.newInstance(InfoType.ONBOARDING_SET_PIN)
            }
            FlowStep.BIOMETRIC -> {
                BiometricInfoFragment()
            }
            FlowStep.FINAL_SUCCESS -> {
                // The step moves to COMPLETE before the success screen appears. So when that
                // screen's secondary action calls navigateNext again, the COMPLETE branch runs.
                walletFlow.setStep(FlowStep.COMPLETE)
                InfoFragment.newInstance(InfoType.ONBOARDING_SUCCESS)
            }
            FlowStep.COMPLETE -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("arg.launch.source", StartDestination.ONBOARDING.name)
                // CLEAR_TASK together with NEW_TASK removes this activity from the task, so
                // pressing back from MainActivity cannot return to onboarding.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent, null)
                // Null means nothing is shown here, because a new activity takes over.
                null
            }
        }
        if (fragment != null) {
            showFragment(fragment)
        }
    }

    /**
     * Leaves onboarding without changing the stored step.
     */
    override fun onHelpRequested() {
        finishAfterTransition()
    }

    private fun showFragment(fragment: Fragment) {
        replaceFragment(fragment, R.id.container_fragment)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The value is null if no address had been set before the state was saved.
        address = savedInstanceState.getString(ARG_ADDRESS)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState.apply {
            putString(ARG_ADDRESS, address)
        })
    }

    /**
     * Back presses go to handleBackPressed instead of the default finish.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    override fun onPrimaryActionClick(infoType: InfoType) {
        // no-op
    }

    /**
     * The seed phrase and PIN info screens open their working fragments without changing the step.
     * The success screen continues to navigateNext, where the step is already COMPLETE. Any other
     * InfoType throws.
     */
    override fun onSecondaryActionClick(infoType: InfoType) {
        when (infoType) {
            InfoType.ONBOARDING_SEED_PHRASE -> {
                showFragment(SeedPhraseFragment.newInstance(0))
            }
            InfoType.ONBOARDING_SET_PIN -> {
                // The toolbar is set up before PinCreateFragment is shown.
                ToolbarHelper.setupToolbar(this)
                showFragment(PinCreateFragment.newInstance())
            }
            InfoType.ONBOARDING_SUCCESS -> {
                navigateNext()
            }
            else -> {
                throw IllegalStateException("Onboarding step not recognized $infoType")
            }
        }
    }

    /**
     * Only WALLET_SETUP is handled, and it opens an external article through Navigator. Every
     * other modal type throws.
     */
    override fun onInfoTypeChanged(infoType: InfoModal) {
        when (infoType) {
            InfoModal.WALLET_SETUP -> {
                Navigator.openUrl(
                    this,
                    "https://blog.trezor.io/5-reasons-why-you-should-use-a-passphrase-and-3-reasons-why-you-maybe-shouldnt-411c3935ac81"
                )
            }
            else -> {
                throw IllegalStateException("onActionClick not implemented for $infoType")
            }
        }

    }

    override fun onSeedPhraseShown() {
        // The confirmation fragment is added on top of the seed phrase fragment instead of
        // replacing it.
        val fragment = ConfirmSeedPhraseFragment.newInstance(0)
        addFragment(fragment, container = R.id.container_fragment)
    }

    override fun onSelectWallet() {
        walletFlow.setStep(FlowStep.SET_PIN)
        navigateNext()
    }

    override fun onPinCreated() {
        // Clearing FLAG_SECURE allows screenshots and screen recording of the screens that follow.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The biometric step is offered only when biometricStatus reports BIOMETRIC_SUCCESS.
        // Otherwise the flow goes straight to FINAL_SUCCESS.
        if (biometricStatus(this) == BiometricManager.BIOMETRIC_SUCCESS) {
            walletFlow.setStep(FlowStep.BIOMETRIC)
        } else {
            walletFlow.setStep(FlowStep.FINAL_SUCCESS)
        }
        navigateNext()
    }

    /**
     * Success and skip both lead to the same FINAL_SUCCESS step.
     */
    override fun onBiometricSuccess() {
        walletFlow.setStep(FlowStep.FINAL_SUCCESS)
        navigateNext()
    }

    override fun onBiometricSkipped() {
        walletFlow.setStep(FlowStep.FINAL_SUCCESS)
        navigateNext()
    }
}
