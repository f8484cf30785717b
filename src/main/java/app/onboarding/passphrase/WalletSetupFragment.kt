/*
 * Runs the wallet-setup onboarding screen: a switcher holding a setup container and a passphrase
 * container, under a collapsing app bar. onViewCreated ties the title to the app bar state, sets
 * up the passphrase field, and sends clicks from four views to ViewClickHandler instances tagged 0
 * to 3. onAttach requires the host to implement CreateWalletListener and observes the view model's
 * passphrase result, which toggles the loading view and the continue button. A back press on the
 * passphrase container returns to setup through showWalletSetup, which resets the title, image and
 * input.
 */
package app.onboarding.passphrase

import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BackPressHandler
import app.activityresult.ViewModelFragment
import e.a.a.b.a.analytics.AnalyticsTracker
import e.a.a.b.a.analytics.ScreenEvent
import app.ui.widget.AppBarStateListener.AppBarState
import app.ui.widget.AppBarStateListener
import app.util.addTo
import app.util.handle
import app.util.hide
import app.util.observe
import app.util.rx.addKeyboardListener
import app.util.rx.hideKeyboard
import app.util.rx.setupToolbar
import app.util.show
import app.util.showError
import app.util.throttleClicks
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentWalletSetupBinding
import unnamed.ViewClickHandler

class WalletSetupFragment : ViewModelFragment(R.layout.fragment_wallet_setup), BackPressHandler {

    /**
     * Set in onAttach; the host context itself, so callbacks reach the activity.
     */
    private var listener: CreateWalletListener? = null
    lateinit var viewModel: PassphraseViewModel
    val binding by viewBinding { fragment: Fragment ->
        FragmentWalletSetupBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        setupToolbar(toolbar, true)
        // A lambda rather than a value, so each call reads whichever container the switcher
        // currently shows.
        val title = { if (isSetupContainerShown) getString(R.string.onb_wallet_setup_title) else getString(R.string.onb_wallet_passphrase_title) }

        binding.title.text = title()
        binding.appBar.addOnOffsetChangedListener(AppBarStateListener { _, state ->
            when (state) {
                // When expanded, the large title carries the text and the toolbar title is
                // cleared, so the title never shows twice.
                AppBarState.EXPANDED -> {
                    binding.expandedTitle.show()
                    binding.title.text = title()
                    binding.toolbar.title = null
                }
                // When collapsed, the title moves into the toolbar; any other state leaves both as
                // they are.
                AppBarState.COLLAPSED -> {
                    binding.expandedTitle.hide()
                    binding.toolbar.title = title()
                }
                else -> {}
            }
        })
        showWalletSetup()

        // Caps input at 50 characters; the password variation masks the text until the toggle
        // reveals it.
        binding.passphraseContainer.inputPassphrase.setMaxLength(50)
        binding.passphraseContainer.inputPassphrase.getInputLayout().editText?.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.passphraseContainer.inputPassphrase.enablePasswordToggle()

        binding.buttonContainer.actionNext.setText(R.string.action_continue)
        // By default it can be clicked
        binding.buttonContainer.actionNext.isEnabled = true
        // Collapse the app bar while the keyboard is open
        layoutListener = addKeyboardListener(binding.buttonContainer.actionNext) {
            // The flag is true while the keyboard is open.
            if (it) {
                binding.appBar.setExpanded(false, true)
            } else {
                binding.appBar.setExpanded(true, true)
            }
        }

        // The handler tells the clicked view apart by its id
        binding.actionHelp.throttleClicks().subscribe(ViewClickHandler<View>(0, this)).addTo(disposables)
        binding.setupContainer.common.getArrowClicks().subscribe(ViewClickHandler<View>(1, this)).addTo(disposables)
        binding.setupContainer.advanced.getArrowClicks().subscribe(ViewClickHandler<View>(2, this)).addTo(disposables)
        binding.buttonContainer.actionNext.throttleClicks().subscribe(ViewClickHandler<View>(3, this)).addTo(disposables)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the host does not implement the callback interface.
        listener = context as? CreateWalletListener ?: throw ClassCastException("$context must implement CreateWalletListener")

        // Scoped to this fragment, so the same instance is returned while the fragment lives.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(PassphraseViewModel::class.java)

        observe(viewModel.passphraseResultLiveData) {
            // The three lambdas handle success, error and loading, in that order.
            it.handle({
                binding.loading.loadingView.hide()
                listener?.onPassphraseReady(it)
            }, { _ ->
                binding.loading.loadingView.hide()
                showError(view, it.error)
                // After 2000 ms, asks the host for help; if the view is already gone, nothing is
                // scheduled.
                view?.postDelayed({ listener?.onHelpRequested() }, 2000)
                binding.buttonContainer.actionNext.isEnabled = true
            }, {
                // Loading started
                binding.loading.loadingView.show()
                // Disabled while loading so continue cannot submit twice; the error branch
                // re-enables it.
                binding.buttonContainer.actionNext.isEnabled = false
            })
        }
        this.viewModel = viewModel
    }

    override fun onCleanup() {}

    private fun showWalletSetup() {
        (useCaseWeakRef.get() as AnalyticsTracker?)?.trackScreen(ScreenEvent.ONB_WALLET_SETUP)
        // Analytics is still tracked when detached, but the UI reset is skipped.
        val context = context ?: return
        binding.appBar.setExpanded(true, true)
        binding.actionHelp.show()
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.emotional_setup))
        // Change the title
        binding.title.setText(R.string.onb_wallet_setup_title)
        // Hide the button container
        binding.buttonContainer.root.hide()
        // Clear the previous input
        binding.passphraseContainer.inputPassphrase.getInputLayout().editText?.text?.clear()
    }

    /**
     * True when the switcher's current child has the setup container's id.
     */
    private val isSetupContainerShown: Boolean
        get() = binding.switcher.currentView.id == binding.setupContainer.root.id

    /**
     * Two containers
     */
    override fun consumeBackPress(): Boolean {
        // Returning true consumes the press; false leaves back handling to the caller.
        if (!isSetupContainerShown) {
            // Hide keyboard
            hideKeyboard(binding.passphraseContainer.inputPassphrase.getInputLayout().editText)
            binding.switcher.showPrevious()
            showWalletSetup()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity to receive the passphrase or a help request.
     */
    interface CreateWalletListener {
        fun onPassphraseReady(passphrase: String)

        fun onHelpRequested()
    }
}
