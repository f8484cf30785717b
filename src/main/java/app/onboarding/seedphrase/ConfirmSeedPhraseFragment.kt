/*
 * Runs the onboarding screen where the user re-enters a recovery phrase to confirm it was backed
 * up. In onAttach it reads the source screen argument, requires the host to implement
 * SelectWalletListener, and observes the OnboardingViewModel's boolean result. Loading disables
 * both buttons, success hands off to the listener, and failure re-enables Next and shows a
 * message. Once the view exists, Next sends the entered mnemonics and passphrase to the view
 * model, whose answer comes back through that same observer.
 */
package app.onboarding.seedphrase

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import e.a.a.b.a.analytics.ScreenEvent
import app.error.AppError
import app.error.ErrorType
import app.util.*
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentConfirmSeedPhraseBinding
import app.ui.binding.MnemonicInputBinding
import java.lang.ref.WeakReference
import app.util.rx.hideKeyboard
import app.util.rx.setupToolbar
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.SeedPhraseClickHandler

class ConfirmSeedPhraseFragment :
        ViewModelFragment(R.layout.fragment_confirm_seed_phrase) {

    val binding by viewBinding(FragmentConfirmSeedPhraseBinding::bind)

    interface SelectWalletListener {
        fun onSelectWallet()
    }

    lateinit var viewModel: OnboardingViewModel

    @JvmField var listener: SelectWalletListener? = null

    lateinit var seedPhraseValidation: SeedPhraseCallbacks

    /**
     * Stays 0 when arguments are absent or lack the key; it is copied into the view model's
     * loadCount.
     */
    var sourceScreen: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity?.appComponent?.injectFragment(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackScreen(ScreenEvent.ONB_CONFIRM_BACKUP)
        arguments?.apply {
            sourceScreen = getInt("arg.screen.source")
        }
        activity?.window?.decorView.hideKeyboard()

        // Any host context that does not implement SelectWalletListener makes attaching throw.
        listener = context as? SelectWalletListener
                ?: throw ClassCastException("$context must implement SelectWalletFragment")

        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java).apply {
            loadCount = sourceScreen
        }
        // The three handlers are success, error and loading, in that order; both terminal paths
        // call finishLoading so Skip becomes usable again.
        observe(viewModel.boolResultLiveData) { resource ->
            handleResource(resource,
                    { success ->
                        finishLoading()
                        // A false result means confirmation did not succeed, so Next is re-enabled
                        // for another attempt.
                        if (success) {
                            listener?.onSelectWallet()
                        } else {
                            binding.actionNext.isEnabled = true
                            showMessage(getString(R.string.onb_recovery_phrase_backup_error))
                        }
                    },
                    { error ->
                        finishLoading()
                        binding.actionNext.isEnabled = true
                        // Only a WALLET_CREATE_ERROR gets the invalid seed phrase text; every
                        // other failure goes to showError.
                        if (error is AppError && error.type == ErrorType.WALLET_CREATE_ERROR) {
                            showMessage(getString(R.string.error_invalid_seed_phrase))
                        } else {
                            showError(error)
                        }
                    }, {
                // Disabling both buttons here blocks repeated submissions until a result handler
                // re-enables them.
                binding.loading.loadingView.show()
                binding.actionNext.isEnabled = false
                binding.actionSkip.isEnabled = false
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.appBarContainer,
                getString(R.string.onb_recovery_phrase_backup_title), true)

        // Gives the validation callbacks a weak reference to the mnemonic input; onRetry
        // re-enables Next and confirmBackup disables it.
        seedPhraseValidation = object: SeedPhraseCallbacks {
            override val walletReference: WeakReference<MnemonicInputBinding> =
                    WeakReference<MnemonicInputBinding> (binding.mainContainer)

            override fun onRetry() {
                binding.actionNext.isEnabled = true
            }

            override fun confirmBackup() {
                binding.actionNext.isEnabled = false
            }
        }
        seedPhraseValidation.attachCallbacks(viewLifecycleOwner)
        seedPhraseValidation.clearPassphrase()

        binding.actionNext
                .throttleClicks()
                .subscribe {
                    // Throttled taps read the current input each time; the outcome arrives through
                    // boolResultLiveData, not here.
                    viewModel.confirmSeedPhrase(seedPhraseValidation.getMnemonics(), seedPhraseValidation.getPassphrase())
                }
                .addTo(disposables)

        binding.actionSkip
                .throttleClicks()
                .subscribe {
                    SeedPhraseClickHandler<View>(1, this).accept(it)
                }
                .addTo(disposables)

        // Without an else branch, a false value leaves the passphrase views as they are.
        val passphraseHandler: (Boolean) -> Unit = { isPassphraseAllowed ->
            if (isPassphraseAllowed) {
                binding.mainContainer.passphraseTitleText.show()
                binding.mainContainer.passphraseInput.show()
            }
        }
        viewModel.checkPassphrase(passphraseHandler)

        // The skip button is hidden while the keyboard is shown
        layoutListener = activity?.addLayoutListener { isVisible ->
            if (isVisible) {
                binding.actionSkip.hide()
            } else {
                binding.actionSkip.show()
            }
        }
    }

    private fun finishLoading() {
        // Next is left to the callers, since on success it should stay disabled.
        binding.loading.loadingView.hide()
        binding.actionSkip.isEnabled = true
    }

    override fun onDestroyView() {
        binding.mainContainer.passphraseInput.getInputLayout().editText?.clearFocus()
        super.onDestroyView()
    }

    override fun onCleanup() {
    }

    companion object {
        /**
         * Stores the source under the same key that onAttach reads.
         */
        fun newInstance(source: Int) = ConfirmSeedPhraseFragment().apply {
            arguments = Bundle().apply { putInt("arg.screen.source", source) }
        }
    }
}
