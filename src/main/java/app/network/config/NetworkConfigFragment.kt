/*
 * Screen for editing four network URLs, filled from the stored providers or a debug-based default.
 * Each field is validated as its text changes, and the next button stays enabled only for a valid,
 * edited set whose node and verifier URLs differ. Button clicks go to NetworkSaveConsumer. The
 * view model's result then drives ResetAction while loading, ListenerNotifier on success and
 * ErrorHandler on failure.
 */
package app.network.config

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import app.core.*
import app.util.rx.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.NetworkProviders
import io.calvinor.smartwallet.databinding.FragmentNetworkConfigBinding
import io.calvinor.smartwallet.ui.custom.SimpleEditText
import unnamed.NetworkSaveConsumer
import unnamed.NodeInputUpdater
import app.util.gone
import app.util.visible
import app.util.observe
import app.util.handle
import app.extensions.disposeWith
import app.util.onTextChanged
import app.util.throttledClicks

class NetworkConfigFragment : ViewModelFragment(R.layout.fragment_network_config) {

    /* binding/views */
    val binding by viewBinding(BindingFactory())
    /* Listener */
    var listener: NetworkConfigListener? = null
    /* Data/Logic */
    lateinit var viewModel: NetworkConfigViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NetworkConfigListener, otherwise attaching fails with
        // ClassCastException.
        listener = context as? NetworkConfigListener
                ?: throw ClassCastException("$context must implement NetworkConfigListener")

        // The view model is created here, before onViewCreated, because the lateinit viewModel is
        // read there and by every validator. Reading it earlier throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NetworkConfigViewModel::class.java)
        observe(viewModel.result) {
            it.handle(
                    onSuccess = ListenerNotifier(this),
                    onError = ErrorHandler(this),
                    onLoading = ResetAction(this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.set_dynamic_urls_title_2)
        setupAppBar(binding.appBarContainer, title, true)
        with(binding.mainViewContainer) {
            // URL keyboard for every input
            inputNode.binding.input?.inputType = InputType.TYPE_TEXT_VARIATION_URI
            inputNodeVerifier.binding.input?.inputType = InputType.TYPE_TEXT_VARIATION_URI
            inputTzkt.binding.input?.inputType = InputType.TYPE_TEXT_VARIATION_URI
            inputBcd.binding.input?.inputType = InputType.TYPE_TEXT_VARIATION_URI

            // Only the node field is validated directly. The other three fields go through
            // NodeInputUpdater, each built with a different first argument.
            inputNode.binding.input?.onTextChanged {
                validateNodeUrl(inputNode, it)
            }
            inputNodeVerifier.binding.input?.onTextChanged {
                NodeInputUpdater(1, this@NetworkConfigFragment).invoke(it)
            }
            inputTzkt.binding.input?.onTextChanged {
                NodeInputUpdater(2, this@NetworkConfigFragment).invoke(it)
            }
            inputBcd.binding.input?.onTextChanged {
                NodeInputUpdater(3, this@NetworkConfigFragment).invoke(it)
            }
        }

        // Both buttons use NetworkSaveConsumer and differ only by the first argument. Both
        // subscriptions are added to disposables.
        binding.actionNext.throttledClicks().subscribe(NetworkSaveConsumer<View>(0, this))
                .disposeWith(disposables)
        binding.actionDefault.throttledClicks().subscribe(NetworkSaveConsumer<View>(1, this))
                .disposeWith(disposables)

        // Initialize input
        val providers = with(viewModel.useCase) {
            appPreferences.getProviders() ?: NetworkProviders(debugEnabled)
        }
        // This must be set before validation runs, because isValidInput compares the fields
        // against providers.
        viewModel.providers = providers
        // initialize input values
        fillInputs(providers)

        // The returned listener is kept in layoutListener. The default button is hidden while the
        // callback reports true and shown again when it reports false.
        layoutListener = activity?.onLayoutVisibilityChange {
            if (it) {
                // Keyboard shown: hide the default button
                binding.actionDefault.gone()
            } else {
                binding.actionDefault.visible()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mainViewContainer.inputNode.binding.input?.hideKeyboard()
    }

    // region Interface
    interface NetworkConfigListener {
        fun onNetworkConfigSaved()
    }
    // endregion

    // region Util
    fun fillInputs(providers: NetworkProviders) {
        // Fields get IME_ACTION_NEXT except bcd, which gets IME_ACTION_DONE, so the keyboard
        // action steps through the fields and finishes on the last one.
        with(binding.mainViewContainer) {
            inputNode.binding.input?.apply {
                setText(providers.nodeUrl)
                imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            inputNodeVerifier.binding.input?.apply {
                setText(providers.verifierNodeUrl)
                imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            inputTzkt.binding.input?.apply {
                setText(providers.tzktUrl)
                imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            inputBcd.binding.input?.apply {
                setText(providers.bcdUrl)
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * An invalid URL shows an error on this field and disables next. A valid one clears the
     * field's error and recomputes next from all four fields.
     */
    fun validateNodeUrl(field: SimpleEditText, input: String) {
        if (viewModel.isValidUrl(input)) {
            updateNextButton(field)
        } else {
            showInputError(field, getString(R.string.set_dynamic_urls_invalid_url))
        }
    }

    fun validateVerifierUrl(field: SimpleEditText, input: String) {
        if (viewModel.isValidUrl(input)) {
            if (binding.mainViewContainer.inputNode.getText() == binding.mainViewContainer.inputNodeVerifier.getText()) {
                showInputError(field, getString(R.string.set_dynamic_urls_verifier_error))
            } else {
                updateNextButton(field)
            }
        } else {
            showInputError(field, getString(R.string.set_dynamic_urls_invalid_url))
        }
    }

    private fun updateNextButton(field: SimpleEditText) {
        val next = binding.actionNext
        // The whole form is checked, not just this field, so fixing one field cannot enable next
        // while another field is invalid or nothing has been edited.
        val shouldEnable = isValidInput(
                viewModel,
                binding.mainViewContainer.inputNode.getText(),
                binding.mainViewContainer.inputNodeVerifier.getText(),
                binding.mainViewContainer.inputTzkt.getText(),
                binding.mainViewContainer.inputBcd.getText()
        )
        next.isEnabled = shouldEnable

        field.clearError()
    }

    private fun showInputError(field: SimpleEditText, error: String) {
        val next = binding.actionNext
        // Next is disabled without looking at the other fields, since isValidInput is false
        // whenever any field fails these checks.
        next.isEnabled = false

        field.showError(error)
    }
    // endregion

    // region Nested classes
    class BindingFactory : (Fragment) -> FragmentNetworkConfigBinding {

        override fun invoke(fragment: Fragment): FragmentNetworkConfigBinding {
            // requireView throws IllegalStateException outside the view's lifetime, so binding may
            // only be read while the view exists.
            return FragmentNetworkConfigBinding.bind(fragment.requireView())
        }
    }

    // endregion
}

fun isValidInput(viewModel: NetworkConfigViewModel, nodeUrl: String, verifierNodeUrl: String, tzktUrl: String, bcdUrl: String) = with(viewModel) {
    // hasChanged is true when all four fields equal the stored values. If providers is null, every
    // comparison is against null and it is false.
    val hasChanged = nodeUrl == providers?.nodeUrl && verifierNodeUrl == providers?.verifierNodeUrl &&
            tzktUrl == providers?.tzktUrl && bcdUrl == providers?.bcdUrl
    val shouldEnable = isValidUrl(nodeUrl) && isValidUrl(verifierNodeUrl) &&
            isValidUrl(tzktUrl) && isValidUrl(bcdUrl)
    !hasChanged && shouldEnable &&
            nodeUrl != verifierNodeUrl
}
