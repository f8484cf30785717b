/*
 * Starts the exchange screen's data load once a token list arrives. It resets the result state and
 * reloads settings. With no supported FA tokens it reports loading only; otherwise it runs list,
 * update, refresh and parse steps, ending in publishResult or a Failure.
 */
package app.exchange.amount

import app.model.Resource
import app.util.addTo
import app.util.asSubscribable
import io.reactivex.rxjava3.core.Single

/**
 * **WHAT**: Loads the supported tokens and their info for the view
 */
internal class LoadTokensHandler(private val fragment: ExchangeAmountFragment) : (List<*>) -> Unit {
    /**
     * The received list itself is not read; it only triggers the load.
     */
    override fun invoke(it: List<*>) {
        val viewModel = fragment.viewModel
        // Resets to Idle before any new result, so a previous Failure is not seen again.
        viewModel.resultLiveData.setValue(Resource.Idle())
        viewModel.settings = viewModel.getSettings()

        if (viewModel.supportedFATokens.isEmpty()) {
            // No chain is started here, so the state stays Loading until another call arrives with
            // tokens.
            viewModel.resultLiveData.setValue(Resource.Loading())
        } else {
            // TokenListCallable runs lazily on subscription, and true keeps zero-balance tokens in
            // the update.
            val obs = Single.fromCallable(TokenListCallable(viewModel))
                .map(BalancesMapper(viewModel, true))
                .flatMap(ExchangeBalanceMapper(viewModel)).map(InfoMapper(viewModel))
            val disposable = obs.asSubscribable()
                .subscribe(
                    ViewUpdateConsumer(viewModel),
                    ErrorLogger(viewModel)
                )
            disposable.addTo(viewModel.disposables)
        }
    }
}
