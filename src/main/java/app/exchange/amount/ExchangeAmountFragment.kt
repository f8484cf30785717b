/*
 * Screen where the user enters an amount and picks the pair of tokens to swap. onViewCreated binds
 * the view model, then observes result for balance refreshes and validation for swap checks. It
 * also attaches a text watcher to the source amount and wires throttled click streams. Finally it
 * starts the first balance load, whose handler picks the default pair. Tokens chosen in the
 * pickers arrive through setQuoteToken and setToken, and both calls clear the entered amounts.
 */
package app.exchange.amount

import android.os.Bundle
import android.view.View
import app.activityresult.ViewModelFragment
import app.amount.filter.AmountTextWatcher
import app.model.Token
import app.util.addTo
import app.util.asSubscribable
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.throttleClicks
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentExchangeAmountBinding
import unnamed.ClickActionConsumer
import unnamed.LoadingStateLambda
import unnamed.ViewAnimateAction

/**
 * Main tab 1: the amount to exchange through Dexter, from one token to another.
 */
class ExchangeAmountFragment : ViewModelFragment(R.layout.fragment_exchange_amount), ExchangeActions, Refreshable {

    val binding by viewBinding(FragmentExchangeAmountBinding::bind)

    lateinit var viewModel: ExchangeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit view model must be set before the observers below, and before getViewModel
        // is called from elsewhere.
        viewModel = viewModel()

        observe(viewModel.result) {
            it.handleResource(BalancesUpdateHandler(this), RefreshErrorHandler(this), ReloadAction(this))
        }
        observe(viewModel.validation) {
            it.handleResource(SwapRequestHandler(this), ErrorHandler(this), ViewAnimateAction(0, this))
        }

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        // The destination side only shows the converted result, so it gets neither a max button
        // nor editable input.
        binding.amounts.toAmount.actionEnterMax.hide()
        binding.amounts.toAmount.amountInput.isEnabled = false
        binding.amounts.fromAmount.amountInput.addTextChangedListener(
            AmountTextWatcher(binding.amounts.fromAmount.amountInput, AmountChangeListener(this))
        )

        with(binding) {
            // Each subscription is added to disposables so it ends with the fragment. The index
            // passed with each view is the only thing that tells the seven ClickActionConsumer
            // instances apart.
            amounts.actionSwap.throttleClicks().subscribe(ClickActionConsumer<View>(0, this@ExchangeAmountFragment)).addTo(disposables)
            actionOptions.throttleClicks().subscribe(ClickActionConsumer<View>(1, this@ExchangeAmountFragment)).addTo(disposables)
            actionNext.throttleClicks().subscribe(ClickActionConsumer<View>(2, this@ExchangeAmountFragment)).addTo(disposables)
            amounts.fromAmount.actionEnterMax.throttleClicks().subscribe(ClickActionConsumer<View>(3, this@ExchangeAmountFragment)).addTo(disposables)
            amounts.fromToken.throttleClicks().subscribe(ClickActionConsumer<View>(4, this@ExchangeAmountFragment)).addTo(disposables)
            amounts.toToken.throttleClicks().subscribe(ClickActionConsumer<View>(5, this@ExchangeAmountFragment)).addTo(disposables)
            amounts.actionInfo.throttleClicks().subscribe(ClickActionConsumer<View>(6, this@ExchangeAmountFragment)).addTo(disposables)
        }

        // First load: the balances (fetched, then kept in the local cache), then the default pair
        // chosen from them (LoadTokensHandler); later refreshes keep the chosen pair.
        LoadingStateLambda(1, this).invoke()
        // Both the success and error paths are handled, so a failed first load reaches
        // LoadErrorHandler instead of an unhandled error.
        viewModel.useCase.getBalances2().asSubscribable()
            .subscribe(ActionConsumer(LoadTokensHandler(this)), ActionConsumer(LoadErrorHandler(this))).addTo(disposables)
    }

    override fun refresh() {
        // The spinner is shown by hand because a refresh started from code does not go through the
        // swipe gesture.
        showLoading()
        RefreshListener(this).onRefresh()
    }

    fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    fun setAmountsAlpha(enabled: Boolean, alpha: Float) {
        binding.amounts.root.alpha = alpha
        binding.amounts.fromAmount.amountInput.isEnabled = enabled
        // This can only turn Next off, never on. With enabled true and Next already off, it stays
        // off.
        binding.actionNext.isEnabled = enabled && binding.actionNext.isEnabled
    }

    fun clearAmounts() {
        binding.amounts.fromAmount.amountInput.setText("")
        binding.amounts.toAmount.amountInput.setText("")
        binding.amounts.fromAmount.amountExchange.text = ""
        binding.amounts.toAmount.amountExchange.text = ""
        binding.amounts.fromError.hide()
        binding.amounts.toError.hide()
        // Next stays disabled until something enables it again after new input.
        binding.actionNext.isEnabled = false
    }

    fun showExchangeRate(rate: String?) {
        binding.amounts.exchangeRate.text = rate
    }

    override fun setQuoteToken(token: Token) {
        viewModel.selectFromToken(token)
        clearAmounts()
    }

    override fun setToken(token: Token, inputId: Int) {
        // An inputId of 0 selects the source token, and any other value selects the destination.
        if (inputId == 0) {
            viewModel.selectFromToken(token)
        } else {
            // The bundle whose token equals the pick becomes the destination. With no match,
            // toToken keeps its old value, yet the conversion is still refreshed.
            viewModel.tokens.firstOrNull { it.token == token }?.let { viewModel.toToken = it }
            viewModel.refreshConversion()
        }
        clearAmounts()
    }

    override fun onSlippageAndTimeoutSet(tolerance: Double, timeout: Int) {
        viewModel.tolerance = tolerance
    }

    companion object {
        /**
         * Static accessors let callers that hold only the fragment reach its view model and
         * spinner.
         */
        @JvmStatic
        fun getViewModel(fragment: ExchangeAmountFragment) = fragment.viewModel

        @JvmStatic
        fun showLoading(fragment: ExchangeAmountFragment) = fragment.showLoading()

        @JvmStatic
        fun hideLoading(fragment: ExchangeAmountFragment) = fragment.hideLoading()
    }
}
