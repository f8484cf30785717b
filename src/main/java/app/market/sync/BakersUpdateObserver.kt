/*
 * Logs each baker list refresh result and records it through the view model only when it is true.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

class BakersUpdateObserver<T : Any>(
    private val viewModel: MarketSyncViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as Boolean

        logCall("Bakers List Update: $result")

        if (result) {
            viewModel.recordUpdate(result)
        }
    }
}
