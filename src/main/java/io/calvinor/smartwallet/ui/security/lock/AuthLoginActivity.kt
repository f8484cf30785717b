/*
 * Shows a PIN screen that unlocks the app and can offer a biometric prompt first. onCreate sets up
 * the toolbar, the PIN field, the continue button and a PinVerifier view model, then builds
 * pinCallbacks. Its setNextEnabled(true) is the success exit: it writes an auth timestamp and a
 * cleared cancelled flag to the view model's cache and finishes with RESULT_OK. onResume reads the
 * biometric setting from that same cache, so authViewModel must already be set by onCreate. Back
 * press writes the cancelled flag and restarts the welcome screen.
 */
package io.calvinor.smartwallet.ui.security.lock

import app.pin.lock.PinVerifier
import app.pin.lock.PinTextWatcher
import app.pin.lock.PinSubmitClick
import app.pin.lock.PinClearClick
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.core.addGlobalLayoutListener
import app.util.addTo
import io.calvinor.smartwallet.core.biometricAvailability
import app.util.hide
import io.calvinor.smartwallet.core.removeGlobalLayoutListener
import app.util.showSnackbar
import app.util.throttledClicks
import app.util.trackScreen as trackIn
import app.util.rx.PinLayoutUpdater
import app.util.rx.ToolbarHelper
import app.util.rx.ToolbarNavigationListener
import app.util.rx.VisibilityChangeListener
import e.a.a.b.a.analytics.ScreenEvent
import io.calvinor.smartwallet.databinding.ActivityAuthLoginBinding
import app.activityresult.BaseActivity
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity
import app.pin.BiometricPromptRunnable
import app.pin.UnitActionTwo
import app.pin.PromptCallback
import app.pincreate.PinInputCallbacks
import app.ui.widget.CollapsingTitleListener
import java.lang.ref.WeakReference
import java.util.Date

class AuthLoginActivity : BaseActivity(R.layout.activity_auth_login) {
    // Dependencies
    val binding by viewBinding(ActivityAuthLoginBinding::bind)

    // Dependencies
    private lateinit var authViewModel: PinVerifier
    /**
     * Stays null until onCreate builds it; the biometric success observer calls it through ?. so a
     * null value leaves the screen open.
     */
    var pinCallbacks: PinInputCallbacks? = null

    // Local
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ToolbarHelper.setupWindow(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        trackIn(ScreenEvent.LOGIN_AUTH_PIN)
        setSupportActionBar(binding.collapsingToolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        ToolbarHelper.setupToolbar(
            this,
            binding.collapsingToolbar.toolbar,
            true,
            ToolbarNavigationListener(this)
        )
        binding.collapsingToolbar.expandedTitle.text = getString(R.string.log_title)
        binding.collapsingToolbar.appBar.addOnOffsetChangedListener(
            CollapsingTitleListener(
                binding.collapsingToolbar.expandedTitle,
                binding.collapsingToolbar.toolbar,
                getString(R.string.log_title)
            )
        )

        binding.mainButton.actionNext.text = getString(R.string.action_continue)
        binding.actionBiometric.text =
            getString(R.string.log_biometric_button, getString(R.string.android_onb_quick_unlock))
        binding.pin.pinInput.addTextChangedListener(PinTextWatcher(this))

        // The returned listener is stored in layoutListener because removal needs the same
        // instance.
        layoutListener = addGlobalLayoutListener(
            PinLayoutUpdater(
                binding.mainButton.actionNext.layoutParams as FrameLayout.LayoutParams,
                ToolbarHelper.resolveDimension(this, android.R.attr.listPreferredItemHeight),
                binding.mainButton.actionNext,
                VisibilityChangeListener
            )
        )
        val viewButtonDisposable = binding.mainButton.actionNext.throttledClicks()
            .subscribe(PinSubmitClick(this))
        // Adding to createDisposables ties the click subscription's disposal to that collection
        // rather than leaving it running.
        viewButtonDisposable.addTo(createDisposables)

        // Must be assigned here, before onResume reads authViewModel.cache; a lateinit read before
        // this line would throw.
        authViewModel = ViewModelProvider(this, viewModelFactory).get(PinVerifier::class.java)
        pinCallbacks = object : PinInputCallbacks {
            override val viewModelRef: PinVerifier = authViewModel
            override val buttonRef = WeakReference<MaterialButton>(binding.mainButton.actionNext)
            override val errorView = WeakReference<TextView>(binding.pin.errorText)
            override val errorMessage = getString(R.string.error_invalid_pin)

            override fun setNextEnabled(enabled: Boolean) {
                // Only true completes login; setNextEnabled(false) returns at once and changes
                // nothing.
                if (!enabled) return
                // Stores the current time in milliseconds since the epoch, next to a cancelled
                // flag reset to false.
                authViewModel.cache.put("app.auth.timestamp", Date().time)
                authViewModel.cache.put("app.auth.cancelled", false)
                ToolbarHelper.hideKeyboard(binding.pin.pinInput)
                setResult(Activity.RESULT_OK)
                finishAfterTransition()
            }

            override fun showPinError() {
                // Joins the two messages with a space, then empties the PIN field so the next
                // attempt starts blank.
                binding.contentLayout.showSnackbar("${getString(R.string.error_generic)} ${getString(R.string.error_try_again)}")
                binding.pin.pinInput.setText("")
            }
        }
    }

    fun clearText() {
        binding.pin.pinInput.setText("")
    }

    override fun onDestroy() {
        removeGlobalLayoutListener(layoutListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the foreground can schedule a new biometric
        // prompt while this setting is true.
        val biometricLogin = authViewModel.cache.getBoolean("app.biometric_login.enabled")
        val loginPerformed = if (biometricLogin) tryBiometricLogin() else false

        // Here true means a prompt was scheduled, not that it succeeded, so the biometric button
        // stays visible and gets its click handler.
        if (loginPerformed) {
            val inputDisposable = binding.actionBiometric.throttledClicks()
                .subscribe(PinClearClick(this))
            inputDisposable.addTo(createDisposables)
            return
        }

        // No prompt was scheduled, so the PIN field takes focus with the keyboard and the
        // biometric button is hidden.
        ToolbarHelper.showKeyboard(binding.pin.pinInput)
        binding.actionBiometric.hide()
    }

    override fun onBackPressed() {
        ToolbarHelper.hideKeyboard(binding.pin.pinInput)
        // The inverse of what setNextEnabled writes, so the cache shows whether the last auth
        // ended in success or cancellation.
        authViewModel.cache.put("app.auth.cancelled", true)
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.putExtra("arg.screen.source", 1)
        // Start the welcome screen on a fresh task
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // CLEAR_TASK together with NEW_TASK clears the existing task before the welcome screen
        // starts, which also removes this activity.
        startActivity(intent, null)
    }

    /**
     * @return Whether biometric login was attempted
     */
    fun tryBiometricLogin(): Boolean {
        // Becomes true only when biometricAvailability returns BIOMETRIC_SUCCESS; otherwise the
        // method returns false and no prompt is shown.
        var loginAttempt = false
        val view = binding.scrollView
        // Success goes through the same setNextEnabled(true) exit as the PIN path, after tracking
        // the biometric screen event.
        val onSuccessObserver: (BiometricPrompt.AuthenticationResult) -> Unit = { result ->
            analyticsUseCase.trackScreen(ScreenEvent.LOGIN_AUTH_BIOMETRIC)
            pinCallbacks?.setNextEnabled(true)
        }
        // User cancel or the negative button falls back to PIN entry by showing the keyboard; any
        // other error, such as a lockout, shows errString in a snackbar.
        val onErrorObserver = { errorCode: Int, errString: CharSequence ->
            if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
            ) {
                ToolbarHelper.showKeyboard(binding.pin.pinInput)
            } else {
                binding.scrollView.showSnackbar(errString.toString())
            }
        }

        if (biometricAvailability(this) == BiometricManager.BIOMETRIC_SUCCESS) {
            loginAttempt = true
            val executor = ContextCompat.getMainExecutor(this)
            val biometricPrompt = BiometricPrompt(
                this, executor,
                PromptCallback(onErrorObserver, onSuccessObserver, UnitActionTwo)
            )
            // The prompt is not shown directly; a runnable posted on the scroll view shows it 50
            // ms later.
            view.postDelayed(BiometricPromptRunnable(this, biometricPrompt), 50)
        }
        return loginAttempt
    }
}
