/*
 * Drives a swap confirmation screen. onAttach reads a SwapRequest from the arguments and takes its
 * callbacks from the host context. onViewCreated gets ExchangeViewModel, observes its result and
 * error streams, then starts a load through RefreshHandler. A successful result with
 * SwapConfirmationForView inflates a fresh content layout and passes the data to
 * CalculationSuccessHandler, while an AppError replaces the content with the error view. Whether
 * contentBinding exists decides which loader is shown, and the options menu is rebuilt from
 * viewModel.rateMode after data is shown.
 */
package app.exchange.flow

import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.network.FeeRanges
import app.error.AppError
import e.a.a.b.e.swap.SwapRequest
import app.balance.Balance
import app.balance.CoinBalance
import app.model.Resource
import app.model.operation.OperationFeesBundle
import app.activityresult.ViewModelFragment
import app.ui.info.InfoModalFragment as InfoModal
import app.ui.info.InfoModal as InfoModalType
import app.ui.info.InfoType
import app.util.addTo
import app.util.formatAmount
import app.util.handleResource
import app.util.handleResponse
import app.util.hideView
import app.util.observe
import app.util.showInfo
import app.util.showView
import app.util.rx.setupToolbar
import app.ui.widget.CollapsingTitleListener
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.error.ExchangeDeadlineTimeout
import io.calvinor.smartwallet.data.model.error.ExchangeInvalidTokens
import io.calvinor.smartwallet.data.model.error.ExchangeZeroTokens
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.calvinor.smartwallet.data.model.error.OperationInProgress
import io.calvinor.smartwallet.databinding.FragmentExchangeConfirmationBinding
import io.calvinor.smartwallet.databinding.ViewFullExchangeConfirmationBinding
import io.calvinor.smartwallet.ui.base.info.InfoView

class ExchangeConfirmationFragment :
  ViewModelFragment(R.layout.fragment_exchange_confirmation) {

  /**
   * Null until the first successful result and again after onDestroyView; showLoading and
   * hideLoading use its nullness to choose between the inline loader and the full-screen one.
   */
  private var contentBinding: ViewFullExchangeConfirmationBinding? = null
  /**
   * Assigned only at the end of onViewCreated, so refresh and onCreateOptionsMenu must not run
   * before that.
   */
  internal lateinit var viewModel: ExchangeViewModel
  private var swapRequest: SwapRequest? = null
  internal var listener: Listener? = null
  private var infoListener: InfoView.ActionCallbacks? = null
  internal val binding: FragmentExchangeConfirmationBinding by viewBinding { fragment: Fragment ->
    FragmentExchangeConfirmationBinding.bind(fragment.requireView())
  }

  override fun onCleanup() {
  }

  /**
   * The three callbacks handle loading, finished and success; a success payload of any other type
   * is ignored.
   */
  private fun handleStates(resource: Resource<Any>) {
    resource.handleResponse({ showLoading() }, { hideLoading() }, {
      // SUCCESS
      when (it) {
        is SwapConfirmationForView -> {
          inflateLayout()
          CalculationSuccessHandler(this).invoke(it)
        }
        is AppError -> {
          showSwapError(it)
        }
      }
    })
  }

  /**
   * Only the fallback InclusionError type carries a parameter: the exception's message, or the
   * generic error string when the message is null; every mapped type passes null params.
   */
  internal fun showSwapError(swapError: AppError) {
    hideView(contentBinding?.root)
    showView(binding.viewError)
    val code = when (swapError.exception) {
      is InsufficientXTZ -> InfoType.EXCHANGE_ERROR_INSUFFICIENT_XTZ
      is ExchangeInvalidTokens -> InfoType.EXCHANGE_ERROR_INVALID_TOKENS
      is ExchangeZeroTokens -> InfoType.EXCHANGE_ERROR_ZERO_TOKENS
      is OperationInProgress -> InfoType.OPERATION_COUNTER
      is ExchangeDeadlineTimeout -> InfoType.EXCHANGE_ERROR_INVALID_DEADLINE
      else -> InfoType.EXCHANGE_INCLUSION_ERROR
    }
    val params: List<String>? = if (code == InfoType.EXCHANGE_INCLUSION_ERROR) {
      swapError.exception?.message?.let { listOf(it) } ?: listOf(getString(R.string.error_generic))
    } else {
      null
    }
    binding.viewError.bind(code, infoListener, params)
  }

  private fun inflateLayout() {
    hideView(binding.viewError)
    // Removes the previous content view first, so that a second successful result does not stack
    // two copies; inflate with attachToParent true then adds the new one to rootView.
    contentBinding?.let { binding.rootView.removeView(it.root) }
    val inflater = LayoutInflater.from(context)
    val result = ViewFullExchangeConfirmationBinding.inflate(inflater, binding.rootView, true)
    contentBinding = result
    val appBar = result.appBarContainer
    setupToolbar(appBar.toolbar, true)
    // Needed for onCreateOptionsMenu to be called for this fragment at all.
    setHasOptionsMenu(true)
    val title = getString(R.string.exc_confirm_title)
    appBar.expandedTitle.text = title
    appBar.appBar.addOnOffsetChangedListener(
      CollapsingTitleListener(
        appBar.expandedTitle,
        appBar.toolbar,
        title
      )
    )
  }

  internal fun showExchangeData(viewData: SwapConfirmationForView) {
    contentBinding?.run {
      // Exchange
      sectionsContainer.exchangeSection.setValues(viewData.formattedFromValue, viewData.usdFromValue)
      sectionsContainer.receiveSection.setValues(viewData.formattedToValue, viewData.usdToValue)
      // Liquidity fee
      sectionsContainer.liquiditySection.setValues(viewData.formattedLiquidityFee, viewData.currencyLiquidityValue)
      // The click subscriptions go into disposables so they are released together with the
      // fragment's other subscriptions.
      sectionsContainer.liquiditySection.makeClickable().subscribe {
        listener?.onRateInfoClick(viewData.formattedLiquidityFee, viewData.currencyLiquidityValue)
      }
        .addTo(disposables)
      // Network
      sectionsContainer.networkSection.setValues(viewData.totalFeesFormatted, viewData.fees.totalFeesInCurrency)
      sectionsContainer.networkSection.makeClickable().subscribe {
        listener?.onFeesDetailClick(viewData.fees)
      }
        .addTo(disposables)

      // Bottom
      showView(conversionRate)
      conversionRate.text = viewData.exchangeRate
      showView(sectionsContainer.priceImpact)
      sectionsContainer.priceImpact.text =
        getString(R.string.exc_confirm_price_impact_info, viewData.priceImpact)
    }
    // Rebuilds the menu so onCreateOptionsMenu re-checks rateMode against the data just shown.
    activity?.invalidateOptionsMenu()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    val swapData = viewModel.rateMode
    // The help item is added only when the amount is tez and the request exceeds the balance.
    // Otherwise the menu stays empty.
    if (swapData.fromAmount is CoinBalance) {
      if (swapData.exceedsBalance()) {
        inflater.inflate(R.menu.menu_help, menu)
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.help -> {
        // Shows the max-balance explanation, filled with the default fee formatted by
        // formatAmount(null).
        showInfo(
          InfoModal.newInstance(
            InfoModalType.EXCHANGE_MAX_BALANCE,
            FeeRanges.defaultFee.formatAmount(null)
          )
        )
      }
      else -> return false
    }
    // Reports the help item as consumed; any other id returns false above so normal handling
    // continues.
    return true
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    val viewModel: ExchangeViewModel = ViewModelProvider(
      viewModelStore,
      viewModelFactory
    )[ExchangeViewModel::class.java]

    // A Failure goes to CalculationErrorHandler with any SwapConfirmationForView still attached,
    // and then also through handleStates so the loader is hidden.
    observe(viewModel.result) { resource ->
      if (resource is Resource.Failure) CalculationErrorHandler(this)(resource.error!!, resource.data as? SwapConfirmationForView)
      handleStates(resource)
    }

    // Carries the confirm response; on success the host is told, which needs swapRequest and both
    // of its tokens to be non-null.
    observe(viewModel.error) { confirmResponseResource ->
      confirmResponseResource.handleResource(onError = OperationErrorHandler(this))
      confirmResponseResource.handleResponse({
        showLoading()
      }, {
        hideLoading()
      }, {
        // SUCCESS
        listener?.onExchangeConfirmed(it, swapRequest?.fromToken!!.symbol, swapRequest?.toToken!!.symbol)
      })
    }

    // Set after the observers are registered but before RefreshHandler runs, so refresh can reach
    // the view model.
    this.viewModel = viewModel
    RefreshHandler(this).invoke()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A missing argument throws IllegalStateException and a host that is not a Listener throws
    // ClassCastException, while a host without InfoView.ActionCallbacks just leaves infoListener
    // null.
    arguments?.getParcelable<SwapRequest>("arg.swap.fields")?.let {
      swapRequest = it
      infoListener = this.context as? InfoView.ActionCallbacks
      listener = context as? Listener ?: throw ClassCastException("$context must implement SwapConfirmationListener")
    } ?: throw IllegalStateException("Screen needs an ARG_SWAP_FIELDS argument")
  }

  /**
   * With content present the inline loader shows and actionNext is disabled; before any content
   * the full-screen parentLoading is used.
   */
  internal fun showLoading() {
    contentBinding?.let {
      showView(it.swapLoading.root)
      contentBinding?.actionNext?.isEnabled = false
    } ?: showView(binding.parentLoading.root)
  }

  private fun hideLoading() {
    contentBinding?.let {
      hideView(it.swapLoading.root)
    } ?: hideView(binding.parentLoading.root)
  }

  /**
   * Back to the content: loaders and the error view hidden.
   */
  internal fun resetViews() {
    // hideLoading picks its loader by the same contentBinding test as showLoading, so it hides the
    // one that was shown.
    hideLoading()
    hideView(binding.viewError)
    showView(contentBinding?.root)
  }

  internal fun refresh() {
    // swapRequest is always set in onAttach, since onAttach throws without it.
    viewModel.loadExchangeData(swapRequest!!)
  }

  /**
   * Reaches the button in the inner content binding through the outer binding; null before the
   * content is inflated.
   */
  internal val FragmentExchangeConfirmationBinding.actionButton
    get() = contentBinding?.actionNext

  override fun onDestroyView() {
    // Dropping the content binding makes the next view start with the full-screen loader and holds
    // no views of the destroyed layout.
    contentBinding = null
    super.onDestroyView()
  }

  /**
   * Implemented by the host context and checked in onAttach; onExchangeConfirmed receives the
   * success value of the error stream along with both token symbols.
   */
  interface Listener {
    fun onRateInfoClick(from: String, to: String)
    fun onFeesDetailClick(fees: OperationFeesBundle)
    fun onExchangeConfirmed(operationAttempts: String, fromToken: String, toToken: String)
  }

  companion object
}
