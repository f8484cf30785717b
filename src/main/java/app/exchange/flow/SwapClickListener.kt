/*
 * On a swap button click, posts Loading to mutableOperation and recalculates the current request.
 * It then runs swap on the resulting operations on the IO scheduler and sends the outcome to the
 * swap success and error consumers.
 */
package app.exchange.flow

import app.model.Resource
import app.util.addTo
import app.util.subscribeOnIo
import io.reactivex.rxjava3.functions.Consumer

class SwapClickListener<T: Any>(private val presenter: ExchangeConfirmationFragment) :
    Consumer<T> {
    override fun accept(t: T) {
        with(presenter.viewModel) {
            mutableOperation.postValue(Resource.Loading())
            useCase.calculate(rateMode)
                .flatMap {
                    swap(it.operations)
                }
                .subscribeOnIo()
                .subscribe(
                    SwapSuccessConsumer(this),
                    SwapErrorConsumer(this)
                ).addTo(disposables)
        }
    }
}
