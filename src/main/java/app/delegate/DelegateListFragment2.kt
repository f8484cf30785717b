package app.delegate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.activityresult.BaseBottomSheetDialogFragment
import app.model.Resource
import app.util.rx.ToolbarHelper
import app.util.applySchedulers
import app.util.handleResource
import app.navigation.RequestCode
import app.util.subscribeToResult
import app.util.observe
import app.wallet.mvvm.WalletViewModel
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.calvinor.smartwallet.databinding.FragmentDelegateListBinding
import io.reactivex.rxjava3.core.Single

/**
 * Bottom sheet that shows a list of Tezos delegates.
 */
class DelegateListFragment2 : BaseBottomSheetDialogFragment() {

    /**
     * Created in onAttach from this fragment's own viewModelStore.
     */
    lateinit var viewModel: DelegateViewModel
    private lateinit var walletViewModel: WalletViewModel
    var listener: DelegateListFragmentHost? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = getBinding().toolbar
        ToolbarHelper.setupToolbar(this, toolbar)
        getBinding().toolbar.title = resources.getString(R.string.del_title)

        // Search Input
        getBinding().inputBaker.run {
            // Set error drawable
            findViewById<TextView>(R.id.input_error)!!.run {
                setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_error_modal),
                    null, null, null)
            }
        }

        // Delegates List
        getBinding().list.run {
            layoutManager = LinearLayoutManager(requireActivity())
            // This will increase performance since changes in content won't affect RV size
            setHasFixedSize(true)
        }
        // Posting delays this until the list is attached, so the sheet's parent view exists when
        // its peek height is set.
        getBinding().list.post {
            val padding = resources.getDimension(R.dimen.delegation_list_modal_padding_bottom).toInt()
            (this@DelegateListFragment2.view?.parent as View).let {
                with(BottomSheetBehavior.from(it)) {
                    peekHeight = padding
                }
            }
        }

        // Address changes start a baker search and every text change reports whether the input is
        // non-empty. Scanned results go to addressBookUsed.
        getBinding().inputBaker.observe(compositeDisposable = disposables,
            onAddressChanged = { viewModel.searchBaker(it) },
            onTextChanged = { viewModel.onInputChanged(it.isNotEmpty()) },
            onDidFinishScanCallback = { addressBookUsed(it) })

        // Scanned QR results coming back from the host activity
        activityResultBusRef.get().subscribeToResult(RequestCode.SCAN_QR,
            disposables,
            onResult = ScanQrResultHandler(this),
            onError = DelegateDataErrorHandler(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement DelegateListFragmentHost, so
        // every call through it uses ?.
        this.listener = context as? DelegateListFragmentHost

        // ViewModel
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(DelegateViewModel::class.java)

        // The observer is registered before the reset to Loading and the load below, so it
        // receives both.
        observe(viewModel.state) {
            it.handleResource(DelegateDataPresenter(this), DelegateDataErrorHandler(this), {})
        }

        // A missing argument reads as false, so the current baker is kept in the list.
        val excludeCurrentFromList = arguments?.getBoolean("arg.undelegated_baker") == true

        // Reset our state
        viewModel.mutableState.value = Resource.Loading()

        // zip waits for both the cached bakers and the current delegate. If either fails, the
        // error goes to ErrorHandler and there is no partial list.
        Single.zip(viewModel.useCase.getCachedBakers(),
            viewModel.useCase.getCurrentDelegate(),
            DelegateDataZipper(viewModel, excludeCurrentFromList))
            .map(DelegateDataMapper())
            .applySchedulers()
            .subscribe(ResultForwarder(viewModel), ErrorHandler<Any>(viewModel))

        // Wallet Address
        walletViewModel = ViewModelProvider(viewModelStore,
            viewModelFactory).get(WalletViewModel::class.java)
        // The wallet view model shares the same store as the delegate view model.
        walletViewModel.requireWalletAddress()
    }

    /**
     * The keyboard is closed before the loading state is shown, so the keyboard does not cover the
     * progress view.
     */
    fun showLoading() {
        getBinding().inputBaker.inputField.let {
            ToolbarHelper.hideKeyboard(it)
        }
    }

    /**
     * A complete baker address, typed or scanned: picked as that baker.
     */
    fun addressBookUsed(address: String) {
        val name = viewModel.bakers.find { it.address == address }?.name
        listener?.onBakerSelected(viewModel.findBaker(address, name))
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentDelegateListBinding.inflate(inflater, container, false)
    }

    fun getBinding(): FragmentDelegateListBinding {
        // The binding comes from createBinding, which always inflates FragmentDelegateListBinding.
        return viewBinding as FragmentDelegateListBinding
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface DelegateListFragmentHost {

        /**
         * Modal is closed
         */
        fun onBakerCleared()

        /**
         * When a baker is selected from the list
         */
        fun onBakerSelected(baker: TezosBakerResponse)

        fun onScanRequested()
    }

    companion object {
    }

}
