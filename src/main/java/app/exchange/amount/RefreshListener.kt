/*
 * Reloads balances on a swipe gesture through the same update, refresh and parse chain as the
 * initial load, publishing through ViewUpdateConsumer and ErrorLogger.
 */
package app.exchange.amount

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.Resource
import app.util.addTo
import app.util.asSubscribable

/**
 * **TRIGGER**: SwipeAction
 * **WHAT**: Refreshes balances
 */
internal class RefreshListener(private val fragment: ExchangeAmountFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel

        viewModel.resultLiveData.setValue(Resource.Idle())

        val balances = viewModel.useCase.getBalances2()
        // Here includeZero is false, unlike the initial load, which passes true.
        val disposable = balances.map(BalancesMapper(viewModel, false))
            .flatMap(ExchangeBalanceMapper(viewModel))
            .map(InfoMapper(viewModel)).asSubscribable()
            .subscribe(
                ViewUpdateConsumer(viewModel),
                ErrorLogger(viewModel)
            )

        disposable.addTo(viewModel.disposables)
    }
}
