/*
 * Lets the user type a recovery phrase and an optional passphrase, sends them to
 * RecoveryViewModel.importWallet, and reports the two resulting addresses to the host activity.
 * The result is observed from onAttach. Its loading, error and success states drive the spinner
 * and the Next button, so a second import cannot start while one is running.
 */
package app.recovery.importflow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import app.error.AppError
import app.error.ErrorType
import app.onboarding.seedphrase.SeedPhraseCallbacks
import app.util.*
import app.util.rx.setupToolbar
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentConfirmSeedPhraseBinding
import java.lang.ref.WeakReference

/**
 * Entry of the recovery phrase (and passphrase) of a wallet to import. The host gets the two
 * addresses the words give.
 */
class ImportSeedPhraseFragment : ViewModelFragment(R.layout.fragment_confirm_seed_phrase) {

    interface SeedPhraseImportListener {
        fun onSeedPhraseImported(hdAddress: String, sdAddress: String?)
    }

    private val binding by viewBinding(FragmentConfirmSeedPhraseBinding::bind)

    private lateinit var viewModel: RecoveryViewModel

    private var listener: SeedPhraseImportListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SeedPhraseImportListener; any other context fails attachment
        // with ClassCastException.
        listener = context as? SeedPhraseImportListener
            ?: throw ClassCastException("$context must implement SeedPhraseImportListener")

        viewModel = ViewModelProvider(this, viewModelFactory).get(RecoveryViewModel::class.java)
        observe(viewModel.result) { resource ->
            handleResource(resource,
                { import ->
                    binding.loading.loadingView.hide()
                    // Only hides the spinner: Next stays disabled after a successful import.
                    listener?.onSeedPhraseImported(import.hdAddress, import.sdAddress)
                },
                { error ->
                    binding.loading.loadingView.hide()
                    // Re-enabled so the user can correct the words and try again.
                    binding.actionNext.isEnabled = true
                    // Words that make no wallet are an invalid recovery phrase.
                    if (error is AppError && error.type == ErrorType.WALLET_CREATE_ERROR) {
                        showMessage(getString(R.string.error_invalid_seed_phrase))
                    } else {
                        showError(error)
                    }
                }, {
                    binding.loading.loadingView.show()
                    binding.actionNext.isEnabled = false
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.appBarContainer, getString(R.string.onb_import_seed_phrase_title), true)
        binding.mainContainer.passphraseTitleText.show()
        binding.mainContainer.passphraseInput.show()

        val seedPhrase = object : SeedPhraseCallbacks {
            // Held weakly, so the callbacks object does not keep the input view reachable.
            override val walletReference: WeakReference<app.ui.binding.MnemonicInputBinding> =
                WeakReference(binding.mainContainer)

            // These two methods toggle Next; which one fires depends on SeedPhraseCallbacks.
            override fun onRetry() {
                binding.actionNext.isEnabled = true
            }

            override fun confirmBackup() {
                binding.actionNext.isEnabled = false
            }
        }
        seedPhrase.attachCallbacks(viewLifecycleOwner)

        binding.actionNext
            .throttleClicks()
            .subscribe {
                // A blank passphrase, such as "  ", is sent as null rather than as whitespace.
                // throttleClicks limits how often taps reach importWallet.
                viewModel.importWallet(seedPhrase.getMnemonics(), seedPhrase.getPassphrase().ifBlank { null })
            }
            .addTo(disposables)
    }
}
