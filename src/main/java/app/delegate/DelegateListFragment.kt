/*
 * Screen for choosing, changing or removing the baker to delegate to, driven by
 * DelegateSelectionViewModel. onAttach runs before onViewCreated in the fragment lifecycle, and it
 * binds the host listener, obtains the view model, wires the LiveData observers and starts loading
 * the current delegate; onViewCreated then reads the view model to fill in the fee text. Button
 * clicks are throttled and routed to handler objects that receive this fragment. Picker callbacks
 * update the view model and then the select and next buttons, and showLoading and hideLoading
 * toggle the spinner and whether those buttons are enabled.
 */
package app.delegate

import unnamed.ScreenClickHandler
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BaseFragment
import app.error.AppError
import io.calvinor.kotlintezos.model.Mutez
import app.ui.widget.CollapsingTitleListener
import app.model.Resource
import app.util.addTo
import app.util.handleResource
import app.util.handleResult
import app.util.hide
import app.util.observe
import app.util.observeOnMain
import app.util.shortAddress
import app.util.show
import app.util.throttledClicks
import app.util.rx.setupToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import timber.log.Timber
import unnamed.RefreshAction

class DelegateListFragment : BaseFragment(), BakerSelectionCallback {

  /**
   * Set in onAttach from the host context; NextClickConsumer calls onDelegate on it when the
   * balance is below the baker minimum.
   */
  var listener: DelegateListListener? = null
  /**
   * The view callbacks and the click handlers read this, so they rely on onAttach having run
   * first.
   */
  lateinit var viewModel: DelegateSelectionViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_delegate, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
    setupToolbar(toolbar)
    val expandedTitle = view.findViewById<TextView>(R.id.expanded_title)!!
    expandedTitle.text = getString(R.string.del_title)

    val appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar)!!
    appBarLayout.addOnOffsetChangedListener(
      CollapsingTitleListener(
        view.findViewById<View>(R.id.expanded_title)!!,
        view.findViewById<Toolbar>(R.id.toolbar)!!,
        getString(R.string.del_title)
      )
    )

    val scrollView = view.findViewById<NestedScrollView>(R.id.scroll_view)!!
    scrollView.requestFocus()
    val feeInfo = view.findViewById<TextView>(R.id.delegate_fee_info)!!
    // The fee text inserts the delegation minimum as formatted by the view model; onBakerSelected
    // rewrites it with the same string, while onSelectionCleared swaps in the undelegate text.
    feeInfo.text = getString(
      R.string.del_info,
      viewModel.formatDelegationMinimum()
    )
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host must implement DelegateListListener; any other host fails during attach with a
    // ClassCastException.
    if (context is DelegateListListener) {
      listener = context
    } else {
      throw ClassCastException("$context must implement DelegateListListener")
    }

    // Scoped to this fragment, so the same instance comes back for as long as the fragment's
    // ViewModelStore lives.
    viewModel = ViewModelProvider(
      this,
      viewModelFactory
    ).get(
      DelegateSelectionViewModel::class.java
    )
    // Each bakerAddress emission is dispatched by its state to a handler built around this
    // fragment.
    observe(viewModel.bakerAddress) { resource ->
      resource.handleResource(
        onSuccess = BakerButtonUpdater(this),
        onLoading = RefreshAction(1, this),
        onError = HideProgressOnError(this)
      )
    }
    // Each bakerSelection result is dispatched the same way, to success, loading and error
    // handlers built around this fragment.
    observe(viewModel.bakerSelection) { result ->
      result.handleResult(
        onSuccess = DelegationResultDispatcher(this),
        onLoading = ViewCloseAction(this),
        onError = DelegationErrorHandler(this)
      )
    }

    // Publishes Loading before the current-delegate request starts, so the bakerAddress observer
    // sees the loading state first.
    viewModel.mutableBakerAddress.value = Resource.Loading()
    // Caches the stored balance; NextClickConsumer reads userPreferences again only if this is
    // still null.
    viewModel.balance = viewModel.userPreferences.balance()

    // Fetches the current delegate, maps it, and delivers it on the main thread; the subscription
    // is held in the view model's disposables rather than in the fragment's.
    viewModel.infoUseCase.getCurrentDelegate()
      .map(SelectedBakerMapper(viewModel))
      .observeOnMain()
      .subscribe(BakerAddressPublisher(viewModel), ErrorLogConsumer(viewModel))
      .addTo(viewModel.disposables)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Clicks are wired here, after the view exists, and each subscription goes into the fragment's
    // disposables. ScreenClickHandler gets a distinct index per button: 0 for sponsor, 1 for
    // select baker, 2 for secondary.
    requireView().findViewById<MaterialButton>(R.id.action_sponsor)!!.throttledClicks()
      .subscribe(ScreenClickHandler<Any>(0, this))
      .addTo(disposables)
    requireView().findViewById<MaterialButton>(R.id.action_select_baker)!!
      .throttledClicks()
      .subscribe(ScreenClickHandler<Any>(1, this))
      .addTo(disposables)
    // Next has its own consumer, which either selects the chosen baker or reports an insufficient
    // balance to the host.
    requireView().findViewById<MaterialButton>(R.id.action_next)!!
      .throttledClicks()
      .subscribe(NextClickConsumer<Any>(this))
      .addTo(disposables)
    requireView().findViewById<MaterialButton>(R.id.action_secondary)!!
      .throttledClicks()
      .subscribe(ScreenClickHandler<Any>(2, this))
      .addTo(disposables)
  }

  /**
   * Stores the picked baker, clears the loading flag, and refreshes the button labels and the fee
   * info.
   */
  override fun onBakerSelected(baker: TezosBakerResponse) {
    val actionButton = requireView().findViewById<MaterialButton>(R.id.action_select_baker)!!
    viewModel.selectedBaker = baker
    viewModel.isLoading = false
    // A blank name falls back to the shortened address as the button label.
    actionButton.text = if (baker.name.isBlank()) baker.address.shortAddress() else baker.name

    requireView().findViewById<MaterialButton>(R.id.action_next)!!.setText(R.string.del_confirm)
    val feeInfo = requireView().findViewById<TextView>(R.id.delegate_fee_info)!!
    feeInfo.text = getString(
      R.string.del_info,
      viewModel.formatDelegationMinimum()
    )

    val nextButton = requireView().findViewById<MaterialButton>(R.id.action_next)!!
    // Next stays disabled unless the view model accepts the new baker.
    nextButton.isEnabled = viewModel.isValidNewBaker()
  }

  override fun onBakerAddressEntered(baker: String) {
    viewModel.selectBaker(baker)
  }

  /**
   * Clearing the selection means undelegating: selectedBaker becomes null and undelegatedBaker is
   * set.
   */
  override fun onSelectionCleared() {
    viewModel.selectedBaker = null
    viewModel.undelegatedBaker = true
    viewModel.isLoading = true
    requireView().findViewById<MaterialButton>(R.id.action_select_baker)!!
      .setText(R.string.del_undelegate_label)
    requireView().findViewById<MaterialButton>(R.id.action_next)!!.setText(R.string.del_undelegate_action)
    val feeInfo = requireView().findViewById<TextView>(R.id.delegate_fee_info)!!
    feeInfo.text = getString(
      R.string.del_undelegate_info,
      viewModel.formatDelegationMinimum()
    )

    val nextButton = requireView().findViewById<MaterialButton>(R.id.action_next)!!
    // selectedBaker was just set to null, so the left side is null. Next is therefore enabled only
    // when selectedBakerInfo has a non-null address and the balance covers delegation.
    nextButton.isEnabled = viewModel.selectedBaker?.address != viewModel.selectedBakerInfo?.address
        && viewModel.hasEnoughForDelegation()
  }

  /**
   * Shows the spinner and disables both the select and next buttons while loading.
   */
  fun showLoading() {
    requireView().findViewById<View>(R.id.delegate_loading)!!.show()
    val actionButton = requireView().findViewById<MaterialButton>(R.id.action_select_baker)!!
    actionButton.isEnabled = false
    val nextButton = requireView().findViewById<MaterialButton>(R.id.action_next)!!
    nextButton.isEnabled = false
  }

  /**
   * Re-enables selection, but Next again depends on isValidNewBaker, as in onBakerSelected.
   */
  fun hideLoading() {
    requireView().findViewById<View>(R.id.delegate_loading)!!.hide()
    val selectButton = requireView().findViewById<MaterialButton>(R.id.action_select_baker)!!
    selectButton.isEnabled = true
    val nextButton = requireView().findViewById<MaterialButton>(R.id.action_next)!!
    nextButton.isEnabled = viewModel.isValidNewBaker()
  }

  /**
   * Contract the host activity must implement, checked in onAttach.
   */
  interface DelegateListListener {
    fun onSelectBaker(delegateAddress: String, operationHash: String)
    fun onRemoveRequested(operationHash: String)
    fun onDelegate(bakerAddress: String, minimum: Mutez, balance: Mutez)
    fun onSponsor(error: AppError)
  }
}
