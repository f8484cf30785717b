/*
 * Shows the wallet's recovery phrase and adapts to the source argument: onboarding, settings or
 * migration. onAttach reads that argument, marks the activity secure and observes the view model's
 * wallet result, sending it to the renderer, the error handler and the loading helper.
 * onViewCreated sets the title, message and buttons for the source, then starts an Rx chain that
 * loads the words and stores the outcome in the view model. From settings, a countdown started in
 * onResume and cancelled in onPause leaves the screen when it ends. The Next button notifies the
 * host's SeedPhraseShownListener.
 */
package app.onboarding.seedphrase

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import e.a.a.b.a.analytics.ScreenEvent
import app.injection.wallet.MnemonicMapper
import app.util.applySchedulers
import app.extensions.disposeWith
import app.util.handleResource
import app.util.hide
import app.extensions.observeNonNull
import app.extensions.secureFragment
import app.util.rx.setTitleText
import app.util.show
import app.util.throttleClicks
import app.util.trackScreen
import app.extensions.ui.setSecure
import app.util.rx.setupToolbar
import app.model.Resource
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentOnboardingSeedPhraseBinding
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

class SeedPhraseFragment : ViewModelFragment(R.layout.fragment_onboarding_seed_phrase) {

    val binding: FragmentOnboardingSeedPhraseBinding by viewBinding(FragmentOnboardingSeedPhraseBinding::bind)

    /**
     * Holds the settings value only until onAttach replaces it with the argument.
     */
    var source: Int = ARG_SOURCE_SETTINGS
    private lateinit var viewModel: OnboardingViewModel
    /**
     * Stays null unless the screen was opened from settings; onResume creates a new timer each
     * time.
     */
    private var timer: CountDownTimer? = null
    /**
     * This is null when the host context does not implement SeedPhraseShownListener, and then Next
     * clicks do nothing.
     */
    var listener: SeedPhraseShownListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment built without newInstance has no arguments and fails here.
        val args = arguments ?: throw IllegalStateException("Screen needs an ARG_SOURCE argument")
        // If the key is missing, Bundle.getInt returns 0, which matches ARG_SOURCE_ONBOARDING.
        source = args.getInt(ARG_SOURCE)
        if (source == ARG_SOURCE_ONBOARDING) trackScreen(this, ScreenEvent.ONB_RECOVERY_DISPLAY)
        activity?.setSecure()
        listener = context as? SeedPhraseShownListener
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
        observeNonNull(viewModel.walletResultLiveData) { result ->
            result.handleResource(
                MnemonicsRenderer(this),
                SeedPhraseErrorHandler(this),
                LoadingHider(this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.secureFragment()
    }

    override fun onResume() {
        super.onResume()
        if (source == ARG_SOURCE_SETTINGS) {
            // A new timer on each resume restarts the full 31-second countdown, so the time spent
            // in the background is not counted.
            timer = SeedPhraseTimer(this, TIMEOUT_MS, TICK_MS)
            timer?.start()
        }
    }

    override fun onPause() {
        // Cancelling here stops the timer from leaving the screen while the fragment is paused.
        timer?.cancel()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = if (source == ARG_SOURCE_MIGRATION) {
            getString(R.string.mig_seed_phrase_info_action)
        } else {
            getString(R.string.onb_recovery_phrase_info_title)
        }
        binding.appBarContainer.setTitleText(title)

        // This subscription is tied to the fragment's disposables, unlike the load chain below.
        binding.buttonContainer.actionNext.throttleClicks()
            .subscribe(
                SeedPhraseShownClickListener(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .disposeWith(disposables)

        when (source) {
            ARG_SOURCE_SETTINGS -> {
                binding.appBarContainer.apply {
                    toolbar.let { this@SeedPhraseFragment.setupToolbar(it, true) }
                }
                // From settings the button container is hidden, so Next can be clicked only in
                // onboarding and migration.
                binding.buttonContainer.root.hide()
                binding.mainViewContainer.info.setText(R.string.set_recovery_message)
            }
            ARG_SOURCE_ONBOARDING -> {
                binding.mainViewContainer.info.setText(R.string.onb_recovery_phrase_display_detail)
                binding.buttonContainer.root.show()
                binding.buttonContainer.actionNext.setText(R.string.action_continue)
            }
            ARG_SOURCE_MIGRATION -> {
                binding.mainViewContainer.info.setText(R.string.onb_recovery_phrase_display_detail)
                binding.buttonContainer.root.show()
                binding.buttonContainer.actionNext.setText(R.string.mig_next_step)
            }
        }

        // Load wallet
        viewModel.walletResult.value = Resource.Loading()
        // Migration builds the wallet through DefaultWalletTask; the other sources read the stored
        // wallet. Both branches then feed the same PairToTwoRowMapper.
        val mnemonicData = if (source == ARG_SOURCE_MIGRATION) {
            Single.fromCallable(DefaultWalletTask(viewModel)).map(WalletToPairMapper)
        } else {
            viewModel.useCase.walletLocalSource.getWalletSingle().map(MnemonicMapper)
        }
        mnemonicData.map(PairToTwoRowMapper)
            .applySchedulers()
            .subscribe(TwoRowResultConsumer(viewModel), TwoRowErrorConsumer(viewModel))
            .disposeWith(viewModel.disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing FLAG_SECURE on the host window lets later screens of the same activity be
        // captured again.
        activity?.let { it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    override fun onCleanup() {
    }

    // region factory
    interface SeedPhraseShownListener {
        fun onSeedPhraseShown()
    }

    companion object {
        const val ARG_SOURCE = "arg.screen.source"
        const val ARG_SOURCE_ONBOARDING = 0
        const val ARG_SOURCE_SETTINGS = 1
        const val ARG_SOURCE_MIGRATION = 2

        // The recovery phrase stays visible from settings for this long before leaving the screen
        private const val TIMEOUT_MS = 31000L
        /**
         * With ticks every 1000 ms, the countdown label updates once per second.
         */
        private const val TICK_MS = 1000L

        /**
         * @param source Where this screen was opened from: onboarding / settings / migration to tweak some UI logic
         */
        fun newInstance(
            source: Int
        ): SeedPhraseFragment {

            // The source is stored in arguments so that onAttach can read it again when the system
            // recreates the fragment.
            return SeedPhraseFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SOURCE, source)
                }
            }
        }
    }
    // endregion
}
