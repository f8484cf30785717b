/*
 * Shows one token's balance, exchange rate and operation history, with exchange, receive and send
 * actions. onAttach reads the token and an optional currency from the arguments. onViewCreated
 * fills the header, wires throttled clicks and observes two activity-scoped view models. A change
 * in the portfolio tokens refreshes the header through TokenInfoUpdateHandler. The operations data
 * handler calls loadOperations, and OperationsLoadedHandler renders the payload LiveData. The
 * separate handler classes call back into this fragment's binding, tokenInfo and hideLoading.
 */
package app.balances

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.ViewModelFragment
import app.injection.network.UsdCurrency
import app.main.nav.operations.GroupedOperationsCallable
import app.main.nav.operations.OperationsErrorConsumer
import app.main.nav.operations.OperationListMapper as OperationsMapper
import app.main.nav.operations.OperationsSuccessConsumer
import app.main.nav.operations.OperationsViewModel
import app.market.sync.PortfolioViewModel
import app.model.Resource
import app.model.token.CurrencyBundle
import app.model.Token
import app.model.token.TokenInfoBundle
import app.ui.widget.AppBarStateListener
import app.util.rx.setupToolbar
import app.util.addTo
import app.util.formatAmount
import app.util.formatCurrency
import app.util.formatExchangeRate
import app.util.hasCurrencyBalance
import app.util.hide
import app.util.isExchangeable
import app.util.show
import app.util.subscribeOnIo
import app.util.clicksThrottled
import app.util.handleResource
import app.util.handleResourceLoading
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentTokenDetailBinding
import io.reactivex.rxjava3.core.Single
import unnamed.ReceiveActionConsumer
import unnamed.LoadingStateAction

/**
 * Screen that displays a single pocket/token detail.
 */
class TokenDetailFragment : ViewModelFragment(R.layout.fragment_token_detail) {

    /**
     * Bound from requireView by ViewBindingFactory, so it can be used only while the fragment has
     * a view. Handler classes read it directly.
     */
    val binding: FragmentTokenDetailBinding by viewBinding(ViewBindingFactory())
    /**
     * Set in onAttach from the required ARG_TOKEN_INFO argument, but the code still treats it as
     * nullable.
     */
    var tokenInfo: TokenInfoBundle? = null
    var listener: TokenDetailListener? = null
    /**
     * Stays USD unless ARG_CURRENCY supplies another currency bundle.
     */
    private var currency: CurrencyBundle = UsdCurrency.usd
    private var exchangeViewModel: PortfolioViewModel? = null
    /**
     * Assigned only in onViewCreated, and only when hostActivity is non-null. loadOperations reads
     * it, so calling that method before the assignment throws.
     */
    private lateinit var operationsViewModel: OperationsViewModel

    override fun onCleanup() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar, true)
        tokenInfo?.apply {
            binding.tokenTitle.text = token.name
            binding.expandedTitle.tokenBalance.text = balance.formatAmount()
            binding.expandedTitle.tokenSymbol.text = token.symbol
            if (token.hasCurrencyBalance()) {
                binding.expandedTitle.tokenBalanceCurrency.show()
                // The fiat value is the balance multiplied by the exchange rate, formatted in the
                // chosen currency. The value and rate views appear only for tokens with a currency
                // balance.
                binding.expandedTitle.tokenBalanceCurrency.text =
                    balance.multiplyBy(exchange.currencyExchange).formatCurrency(currency)

                binding.expandedTitle.currencyExchange.show()
                binding.expandedTitle.currencyExchange.text =
                    exchange.currencyExchange.toBigDecimal().formatExchangeRate(currency)
            }
            // Send is disabled for a zero balance. hideLoading and TokenInfoUpdateHandler apply
            // this rule again.
            binding.actionSend.isEnabled = !balance.isZero()

            binding.appBar.addOnOffsetChangedListener(
                AppBarStateListener(AppBarStateHandler(this@TokenDetailFragment))
            )
        }
        // A null tokenInfo does not equal false, so the exchange button stays visible. Only a
        // token known to be non-exchangeable hides it.
        if (tokenInfo?.isExchangeable() == false) {
            binding.actionExchange.hide()
        }

        binding.mainViewContainer.list.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        // Click listeners
        binding.actionExchange.clicksThrottled()
            .subscribe(ReceiveActionConsumer<View>(0, this))
            .addTo(disposables)
        // Receive and send reuse ReceiveActionConsumer with codes 1 and 2, while exchange above
        // uses 0. All three subscriptions go into the fragment's disposables.
        binding.actionReceive.clicksThrottled()
            .subscribe(ReceiveActionConsumer<View>(1, this))
            .addTo(disposables)
        binding.actionSend.clicksThrottled()
            .subscribe(ReceiveActionConsumer<View>(2, this))
            .addTo(disposables)
        // ViewModels
        hostActivity?.let {
            // Both view models come from the host activity's store and factory, so they outlive
            // this view. If hostActivity is null, no observers are attached.
            operationsViewModel = ViewModelProvider(it.viewModelStore, it.viewModelFactory)
                .get(OperationsViewModel::class.java)
            exchangeViewModel = ViewModelProvider(it.viewModelStore, it.viewModelFactory)
                .get(PortfolioViewModel::class.java)
            // Observers binding directly to other view model, not this.
            exchangeViewModel?.tokens?.observe(viewLifecycleOwner, Observer {
                it.handleResource(TokenInfoUpdateHandler(this), TokenInfoErrorHandler(this))
            })

            // Fetched data goes to OperationsFetchHandler, which starts loadOperations. A failure
            // clears the loading state and shows the error.
            operationsViewModel.operations.observe(viewLifecycleOwner, Observer {
                it.handleResourceLoading(
                    OperationsFetchHandler(this),
                    OperationsFailureHandler(this),
                    LoadingStateAction(1, this),
                    LoadingStateAction(0, this)
                )
            })
            operationsViewModel.payload.observe(viewLifecycleOwner, Observer {
                it.handleResource(OperationsLoadedHandler(this), OperationsErrorHandler(this))
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing ARG_TOKEN_INFO throws IllegalStateException. The currency and listener are
        // optional, and listener is null when the context does not implement TokenDetailListener.
        arguments?.getParcelable<TokenInfoBundle>(ARG_TOKEN_INFO)?.let {
            tokenInfo = it
            arguments?.getParcelable<CurrencyBundle>(ARG_CURRENCY)?.let {
                currency = it
            }
            listener = (context as? TokenDetailListener)
        } ?: throw IllegalStateException("Screen needs an ARG_TOKEN_INFO argument")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing when tokenInfo is null. It resets the payload to Idle first, then fetches on IO.
     * The subscription belongs to the view model's disposables, not the fragment's.
     */
    fun loadOperations() {
        tokenInfo?.run {
            operationsViewModel.mutablePayload.value = Resource.Idle()
            Single.fromCallable(GroupedOperationsCallable(operationsViewModel))
                .map(OperationsMapper(operationsViewModel, this))
                .subscribeOnIo()
                .subscribe(
                    OperationsSuccessConsumer(operationsViewModel, this),
                    OperationsErrorConsumer(operationsViewModel)
                ).addTo(operationsViewModel.disposables)
        }
    }

    fun hideLoading() {
        binding.loading.root.hide()
        binding.actionExchange.isEnabled = true
        // Send stays enabled unless the balance is known to be zero. A null tokenInfo or balance
        // gives null, which is not true, so the button is enabled.
        binding.actionSend.isEnabled = tokenInfo?.balance?.isZero() != true
    }

    interface TokenDetailListener {
        fun onTokenSelected(token: Token)
    }

    class ViewBindingFactory : (Fragment) -> FragmentTokenDetailBinding {
        override fun invoke(fragment: Fragment) = FragmentTokenDetailBinding.bind(fragment.requireView())
    }

    companion object {
        const val ARG_TOKEN_INFO = "arg.token.info"
        const val ARG_CURRENCY = "arg.currency"
    }
}
