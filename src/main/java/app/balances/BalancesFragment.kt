/*
 * Shows the wallet's balances screen: a swipe-to-refresh list, total balance and action buttons,
 * with a migration warning for older wallets. onViewCreated takes shared view models from the host
 * activity, registers observers and click handlers, and subscribes to activity results; then it
 * calls loadData and updateBuyButtonVisibility. Observers and result handlers call back into the
 * public methods here to update the total, the refresh spinner and navigation. Rx subscriptions go
 * into the inherited disposables, which the security checker also holds weakly.
 */
package app.balances

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.BaseActivity
import app.activityresult.ViewModelFragment
import app.buy.BuyViewModel
import app.exchange.amount.ValidationListener
import app.main.nav.operations.OperationsViewModel
import app.market.sync.PortfolioViewModel
import app.migration.MigrationStatusViewModel
import app.migration.MigrationWarningFragment
import app.model.token.CurrencyBundle
import app.model.Token
import app.model.token.TokenInfoBundle
import app.navigation.Navigator
import app.navigation.Outcome
import app.navigation.RequestCode
import app.securityprovider.SecurityProviderChecker
import unnamed.ErrorHandler
import unnamed.OperationResultHandler
import unnamed.WalletActionConsumer
import app.util.addTo
import app.rx.util.isXtz
import app.util.navigateToBalanceStatus
import app.util.observe
import app.util.show
import app.util.subscribeToResult
import app.util.subscribeToResults
import app.util.throttleClicks
import app.util.toCurrencyString
import app.util.rx.ToolbarHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.money.DrareRaCurrency
import io.calvinor.smartwallet.databinding.FragmentBalancesBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Locale

class BalancesFragment : ViewModelFragment(R.layout.fragment_balances), ValidationListener {

    val binding by viewBinding(FragmentBalancesBinding::bind)

    var disposables2 = CompositeDisposable()

    /**
     * Assigned only inside the hostActivity block of onViewCreated, so loadData, showBalanceStatus
     * and notifyTokenSelected need a host activity to have been present when the view was created.
     */
    lateinit var viewModel: PortfolioViewModel
    private lateinit var operationsViewModel: OperationsViewModel
    private lateinit var walletViewModel: MigrationStatusViewModel
    private lateinit var buyViewModel: BuyViewModel

    /**
     * Null when the attached context does not implement OnBalanceSelectedListener;
     * notifyTokenSelected then does nothing.
     */
    private var listener: OnBalanceSelectedListener? = null
    /**
     * Kept so onSaveInstanceState can dismiss the dialog before state is written.
     */
    private var migrationDialog: DialogFragment? = null

    @JvmField var operationFinished = false

    /**
     * Two refresh flags; the spinner is hidden only when both are false. For example, (true, true)
     * becomes (true, false) after finishRefresh, and the spinner keeps spinning.
     */
    var refreshState = false to false

    private lateinit var safetyChecker: SecurityProviderChecker

    /**
     * Order matters: the view models are assigned before the observers that use them, and loadData
     * and updateBuyButtonVisibility run last because they read viewModel, operationsViewModel and
     * buyViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hostActivity?.let { hostActivity ->
            buyViewModel = hostActivity.viewModel()
            viewModel = hostActivity.viewModel<PortfolioViewModel>().apply {
                hostActivity.observe(state, SetupActionsHandler(hostActivity, this@BalancesFragment))
                hostActivity.observe(mutableTotal, ExchangeRateUpdate(hostActivity, this@BalancesFragment))
            }
            operationsViewModel = hostActivity.viewModel<OperationsViewModel>().apply {
                hostActivity.observe(operations, InitTransactionListeners(hostActivity, this@BalancesFragment))
            }
        }
        walletViewModel = viewModel()
        // When the stored wallet version is below 65, the warning dialog is shown. If the activity
        // is not an AppCompatActivity, no dialog is shown and migrationDialog stays null.
        if (walletViewModel.userPreferences.getInt("user.wallet.version_created") < 65) {
            migrationDialog = (activity as? AppCompatActivity)?.let {
                MigrationWarningFragment().also { dialog ->
                    dialog.show(it.supportFragmentManager, "MigrationDialog")
                }
            }
        }

        with(binding.list) {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }

        with(binding) {
            swipeRefresh.setOnRefreshListener(RefreshListener(this@BalancesFragment))

            // Captures the fragment's inherited disposables so every click subscription below is
            // released with them.
            val disposables = this@BalancesFragment.disposables
            // Each WalletActionConsumer gets a distinct integer and this fragment; throttleClicks
            // drops rapid repeat taps before they reach it.
            balanceXtzContainer.throttleClicks()
                .subscribe(WalletActionConsumer<View>(0, this@BalancesFragment))
                .addTo(disposables)

            actionReceive.throttleClicks()
                .subscribe(WalletActionConsumer<View>(1, this@BalancesFragment))
                .addTo(disposables)

            actionSend.throttleClicks()
                .subscribe(WalletActionConsumer<View>(2, this@BalancesFragment))
                .addTo(disposables)

            actionBuy.throttleClicks()
                .subscribe(WalletActionConsumer<View>(3, this@BalancesFragment))
                .addTo(disposables)
        }

        // One subscription covers three request codes, and only results with Outcome.OK reach the
        // handler. The subscriptions below each cover a single code.
        hostListenerRef.get()
            .subscribeToResults(
                codes = listOf(
                    RequestCode.DELEGATE_BAKER,
                    RequestCode.SEND,
                    RequestCode.EXCHANGE
                ),
                resultCode = Outcome.OK,
                disposable = disposables,
                onResult = OperationResultHandler(0, this@BalancesFragment),
                onError = ErrorHandler(1, this@BalancesFragment)
            )

        hostListenerRef.get()
            .subscribeToResult(
                RequestCode.WAIT_FOR_INJECTION,
                disposable = disposables,
                onResult = OperationResultHandler(1, this@BalancesFragment),
                onError = ErrorHandler(2, this@BalancesFragment)
            )

        hostListenerRef.get()
            .subscribeToResult(
                RequestCode.AUTH_LOGIN,
                disposable = disposables,
                onResult = OperationResultHandler(2, this@BalancesFragment),
                onError = ErrorHandler(3, this@BalancesFragment)
            )

        hostListenerRef.get()
            .subscribeToResult(
                RequestCode.LOCAL_CURRENCIES,
                disposable = disposables,
                onResult = OperationResultHandler(3, this@BalancesFragment),
                onError = ErrorHandler(4, this@BalancesFragment)
            )

        hostListenerRef.get()
            .subscribeToResult(
                RequestCode.MIGRATE_WALLET,
                disposable = disposables,
                onResult = OperationResultHandler(4, this@BalancesFragment),
                onError = ErrorHandler(0, this@BalancesFragment)
            )

        loadData()
        updateBuyButtonVisibility()
    }

    override fun loadData() {
        with(viewModel) { load(useCase.getBalanceInfo2()) }
        operationsViewModel.loadOperations(
            contact = null,
            hasContactPermission = context?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
            } == PackageManager.PERMISSION_GRANTED,
            fromLocal = false
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnBalanceSelectedListener
        // The cast throws if the attached context is not a BaseActivity. The activity and
        // disposables are held through WeakReferences, so the checker does not keep them alive.
        safetyChecker = object : SecurityProviderChecker() {
            override val activityRef: WeakReference<BaseActivity> =
                WeakReference(context as BaseActivity)
            override val disposables: WeakReference<CompositeDisposable?> =
                WeakReference(this@BalancesFragment.disposables)
        }
        // Any updater dialog left from an earlier check is dismissed right after the checker
        // starts.
        safetyChecker.start()
        safetyChecker.updater?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The dialog is dismissed with state loss allowed, because state is already being saved
        // here, and the reference is dropped.
        if (migrationDialog?.isVisible == true) {
            migrationDialog?.dismissAllowingStateLoss()
            migrationDialog = null
        }
        outState.putBoolean(Args.OPERATION_FINISHED, operationFinished)
    }

    override fun onPause() {
        super.onPause()
        // isShowing is reset even when the dialog was not showing, so the updater counts as hidden
        // after a pause.
        safetyChecker.updater?.let {
            if (it.isShowing) it.dismiss()
            it.isShowing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This only ever shows the Buy button; it never hides it. For a device in the US, it is shown
     * only when the stored currency is marked as supported in the US. For any other country, the
     * country code must match the alpha2 or alpha3 code of a supported country that is allowed. A
     * null list, no match or no stored currency leaves the button as it was.
     */
    fun updateBuyButtonVisibility() {
        val showBuyButton = with(buyViewModel) {
            val country = ToolbarHelper.getLocale(context).country
            val storage = repository.userPreferences
            // The stored currency is decoded only when a string exists under the key; otherwise
            // currency is null and the US check fails.
            val currency = storage.getString("user.drarera.xtz_currency")?.let {
                Json.decodeFromString<DrareRaCurrency?>(it)
            }
            if (country == Locale.US.country) {
                currency?.isSupportedInUS == true
            } else {
                repository.getSupportedCountries()
                    ?.firstOrNull { it.alpha2 == country || it.alpha3 == country }
                    ?.isAllowed == true
            }
        }
        if (showBuyButton) binding.actionBuy.show()
    }

    fun updateTotalBalance(total: BigDecimal, currency: CurrencyBundle) {
        // Skipped once state is saved, so late exchange-rate updates do not touch views after
        // onSaveInstanceState.
        if (!isStateSaved) with(binding) {
            totalBalanceCurrencyInfo.text =
                getString(R.string.wlt_total_currency_value, currency.code)
            totalBalanceCurrencyInfo.show()
            totalBalanceCurrency.text = total.toCurrencyString(currency)
        }
    }

    fun finishRefresh() {
        // Clears only the second flag; hideRefreshing still waits for the first one.
        refreshState = refreshState.first to false
        hideRefreshing()
    }

    fun hideRefreshing() {
        if (refreshState == false to false) with(binding.swipeRefresh) {
            if (isRefreshing) isRefreshing = false
        }
    }

    fun showRefreshing() = with(binding.swipeRefresh) {
        if (!isRefreshing) isRefreshing = true
    }

    override fun onCleanup() {}

    /**
     * Status is 3 when no token other than XTZ has a nonzero balance, and 0 otherwise. The holding
     * is passed only when exactly one token has a nonzero balance. For example, if only XTZ holds
     * funds, status is 3 and the XTZ entry is the holding. If XTZ and one other token both hold
     * funds, status is 0 and the holding is null.
     */
    fun showBalanceStatus() {
        Navigator.navigateToBalanceStatus(
            activity,
            status = if (
                viewModel.tokenList.filter { !it.balance.isZero() && !it.token.isXtz() }
                    .isEmpty()
            ) 3 else 0,
            holding = viewModel.tokenList.filterNot { it.balance.isZero() }
                .takeIf { it.isNotEmpty() && it.size == 1 }?.get(0)
        )
    }

    fun notifyTokenSelected(token: Token) {
        // Tokens with no holding in the view model are ignored.
        val holding = viewModel.findHolding(token) ?: return
        listener?.onBalanceSelected(holding, viewModel.selectedCurrency)
    }

    interface OnBalanceSelectedListener {

        /**
         * Called when a balance is selected.
         */
        fun onBalanceSelected(token: TokenInfoBundle, currency: CurrencyBundle)
    }

    companion object {
        private object Args {

            /**
             * Bundle key under which onSaveInstanceState stores operationFinished.
             */
            const val OPERATION_FINISHED = "args.operation.finished"
        }
    }
}
