/*
 * Publishes a failed send as a Failure on balancesData and clears loading; a TezosError is logged
 * first.
 */
package app.send.confirmation

import app.util.logError
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer
import io.calvinor.kotlintezos.model.TezosError as Operation

class BalanceErrorConsumer(private val viewModel: SendViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.apply {
            (error as? Operation)?.logError()
            balancesData.value = Resource.Failure(error)
            hideLoading()
        }
    }

}
