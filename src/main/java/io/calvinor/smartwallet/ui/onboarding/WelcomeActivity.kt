/*
 * Shows the start screen, where the user can create a wallet, import one or log in. onCreate reads
 * the screen source from the intent. It then either runs the entrance animation through a layout
 * listener or shows the final button layout at once. Next it wires throttled button clicks to
 * WelcomeActionConsumer instances and listens for the login result. The companion helpers open
 * LoginActivity or OnboardingActivity, and info-screen secondary actions reach them only after a
 * confirmation popup.
 */
package io.calvinor.smartwallet.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BaseActivity
import app.auth.AuthStateResolver
import app.model.state.AppState
import app.navigation.RequestCode
import app.onboarding.flow.FlowStep
import app.securityprovider.SecurityProviderChecker
import app.util.addDisposable
import app.util.closeSoftKeyboard
import app.util.hideView
import app.util.observeResult
import app.util.showPopup
import app.util.showView
import app.util.throttledClicks
import app.util.trackScreen
import app.welcome.IgnoreErrorAction
import app.welcome.StartMainActivityAction
import app.welcome.WelcomeLayoutListener
import app.welcome.WelcomeSafetyRefs
import app.ui.info.InfoType
import e.a.a.b.a.analytics.ScreenEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.ActivityWelcomeBinding
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.calvinor.smartwallet.ui.login.LoginActivity
import io.reactivex.rxjava3.internal.functions.Functions
import java.lang.ref.WeakReference
import unnamed.WelcomeActionConsumer

/**
 * Activity to Create a wallet.
 */
class WelcomeActivity :
    BaseActivity(R.layout.activity_welcome),
    InfoView.ActionCallbacks {
    companion object {
        /**
         * These are static so callers outside this class can start navigation with just the
         * activity.
         */
        @JvmStatic fun launchLogin(activity: WelcomeActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java), null)
        }

        @JvmStatic fun launchOnboarding(activity: WelcomeActivity) {
            // This reads viewModel, so it is only valid after onCreate has assigned it.
            val vm = activity.viewModel
            // The flow is reset to its first step only when no user is logged in. Otherwise the
            // stored step is kept, and OnboardingActivity resumes from it.
            if (vm.resolveAuthState(null) == AppState.UNLOGGED) {
                vm.flow.setStep(FlowStep.CREATE_WALLET)
            }
            activity.startActivity(Intent(activity, OnboardingActivity::class.java), null)
        }
    }

    val binding by viewBinding(ActivityWelcomeBinding::bind)
    lateinit var viewModel: AuthStateResolver
    /**
     * Stays 0 when the intent has no extras.
     */
    private var screenSource: Int = 0
    lateinit var safetyChecker: SecurityProviderChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // getInt returns 0 when the key is absent, which selects the animated start.
            screenSource = it.getInt("arg.screen.source")
        }

        trackScreen(ScreenEvent.ONB_START_MENU)

        // ViewModel
        viewModel = ViewModelProvider(this, viewModelFactory).get(AuthStateResolver::class.java)

        // A source of 0 plays the intro once layout finishes. Any other value jumps to the end
        // state: word logo shown and the create and import buttons visible.
        if (screenSource == 0) {
            // Start animations
            binding.welcomeContainer.viewTreeObserver.addOnGlobalLayoutListener(
                WelcomeLayoutListener(
                    this
                )
            )
        } else {
            binding.logoImage.hideView()
            binding.logoWords.showView()
            binding.launcherTezosWordmark.hideView()

            binding.actionCreate.showView()
            binding.actionImport.showView()
        }

        // View
        if (viewModel.resolveAuthState(null) == AppState.UNLOGGED) {
            binding.actionLogin.showView()
            binding.actionImport
                .throttledClicks()
                .subscribe(WelcomeActionConsumer<View>(0, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .addDisposable(createDisposables)
        }
        // Each button gets a WelcomeActionConsumer with its own int. throttledClicks limits rapid
        // repeat taps. The subscriptions are tied to createDisposables and released with that
        // scope.
        binding.actionLogin
            .throttledClicks()
            .subscribe(WelcomeActionConsumer<View>(1, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable(createDisposables)
        binding.actionImport
            .throttledClicks()
            .subscribe(WelcomeActionConsumer<View>(2, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable(createDisposables)
        binding.actionCreate
            .throttledClicks()
            .subscribe(WelcomeActionConsumer<View>(3, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable(createDisposables)

        // For AUTH_LOGIN, an OK result starts the main activity and any other result is ignored.
        activityResult.observeResult(
            RequestCode.AUTH_LOGIN,
            lifeCycleScope = createDisposables,
            onResultOk = StartMainActivityAction(this),
            onResultNotOk = IgnoreErrorAction
        )

        // The checker starts last, after views and subscriptions are in place.
        safetyChecker = WelcomeSafetyRefs(this, WeakReference(this))
        safetyChecker.start()
    }


    /**
     * The primary action only hides the keyboard.
     */
    override fun onPrimaryActionClick(infoType: InfoType) {
        closeSoftKeyboard()
    }

    /**
     * The popup has a single action. It closes the keyboard before running onContinue.
     */
    private fun showAlreadyPairedPopup(onContinue: () -> Unit) =
        showPopup(
            this,
            title = getString(R.string.onb_already_paired_popup_title),
            body = getString(R.string.onb_already_paired_popup_detail),
            bgColor = getColor(R.color.black_transparent_90),
            primaryActionText = R.string.onb_already_paired_continue,
            onPrimaryAction = {
                closeSoftKeyboard()
                onContinue()
            })

    /**
     * Both handled types show the same already-paired popup, and continuing opens login or
     * onboarding. Any other type throws AssertionError.
     */
    override fun onSecondaryActionClick(infoType: InfoType) {
        when (infoType) {
            InfoType.ONBOARDING_PAIRED_WALLET -> {
                showAlreadyPairedPopup {
                    closeSoftKeyboard()
                    launchLogin(this)
                }
            }
            InfoType.ONBOARDING_CREATE -> {
                showAlreadyPairedPopup {
                    closeSoftKeyboard()
                    launchOnboarding(this)
                }
            }
            else -> {
                throw AssertionError("WelcomeActivity does not support $infoType")
            }
        }
    }
}
