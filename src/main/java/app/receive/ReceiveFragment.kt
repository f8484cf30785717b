/*
 * A bottom sheet that shows the wallet's receive address with its QR code and lets the user copy
 * or share it. createBinding picks the token symbol from the arguments, and onViewCreated fills in
 * the toolbar and title. onActivityCreated then wires the click consumers, observes the view model
 * and starts loading the address. qrData drives a loading state: copy and share stay disabled from
 * Loading until a success or failure arrives.
 */
package app.receive

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.activityresult.BaseBottomSheetDialogFragment
import app.injection.network.XtzTokenHolder
import app.model.Resource
import app.util.addDisposable
import app.util.hideView
import app.util.observe
import app.util.observeResource
import app.util.rx.ToolbarHelper
import app.util.showError
import app.util.showView
import app.util.subscribeOnIo
import app.util.throttleClicks
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentReceiveBinding
import io.reactivex.rxjava3.core.Single

class ReceiveFragment : BaseBottomSheetDialogFragment() {

    private lateinit var viewModel: ReceiveViewModel
    /**
     * Defaults to the XtzTokenHolder token's symbol; createBinding replaces it when the arguments
     * carry one.
     */
    private var tokenSymbol: String = XtzTokenHolder.getToken().symbol

    val binding: FragmentReceiveBinding
        get() = viewBinding as FragmentReceiveBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // If the bundle or the key is missing, the default symbol stays. This runs before
        // onViewCreated, so the title uses the chosen symbol.
        arguments?.getString("args.token.symbol", null)?.let {
            tokenSymbol = it
        }
        return FragmentReceiveBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ToolbarHelper.setupToolbar(this@ReceiveFragment, toolbar, true)
            // Adds the underline flag while keeping the existing paint flags.
            actionCopy.paintFlags = actionCopy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            title.text = getString(R.string.rec_title_token, tokenSymbol)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Click subscriptions are throttled and held in the fragment's disposables.
        binding.actionCopy
            .throttleClicks()
            .subscribe(CopyClickConsumer(this))
            .addDisposable(disposables)
        binding.actionShare
            .throttleClicks()
            .subscribe(ShareClickConsumer(this))
            .addDisposable(disposables)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ReceiveViewModel::class.java)
        observe(viewModel.addressData) {
            // Success writes the address text that the copy and share consumers later read;
            // failures go to showError.
            it.observeResource(onSuccess = {
                binding.qrView.tzAddress.text = it
            }, onError = { error -> showError(error) })
        }
        observe(viewModel.qrData) {
            it.observeResource(
                onLoading = {
                    binding.receiveLoading.root.showView()
                    binding.actionCopy.isEnabled = false
                    binding.actionShare.isEnabled = false
                },
                onSuccess = { code ->
                    showLoadedState()
                    binding.qrView.qrCode.setImageBitmap(code.bitmap)
                },
                onError = { error ->
                    showLoadedState()
                    showError(error)
                })
        }
        // Set before the address load so the loading view shows and both buttons stay disabled
        // until qrData gets a success or failure.
        viewModel.qrData.value = Resource.Loading()

        // The ledger is read on the IO scheduler and mapped to its main address. This chain's
        // disposable belongs to the view model, not to the fragment.
        Single
            .fromCallable(AddressCallable(viewModel))
            .map(MainAddressMapper)
            .subscribeOnIo()
            .subscribe(AddressSubscriber(viewModel), AddressErrorConsumer(viewModel))
            .addDisposable(viewModel.disposables)
    }

    /**
     * Shared by the success and failure branches, so the buttons come back either way.
     */
    private fun showLoadedState() {
        binding.receiveLoading.root.hideView()
        binding.actionCopy.isEnabled = true
        binding.actionShare.isEnabled = true
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
