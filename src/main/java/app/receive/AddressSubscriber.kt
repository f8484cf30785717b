/*
 * Takes a loaded address, publishes it as Success, then starts building its QR bitmap. The address
 * is shown before the QR work begins.
 */
package app.receive

import app.model.Resource
import app.util.addTo
import app.util.withSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class AddressSubscriber<T : Any>(private val viewModel: ReceiveViewModel) : Consumer<T> {
    override fun accept(result: T) {
        // The cast throws unless the result is a String.
        val address = result as String
        viewModel.addressData.value = Resource.Success(address)
        // Generation runs on the schedulers set by withSchedulers; output goes to QrBitmapConsumer
        // or ErrorConsumer, and the subscription is added to the view model's disposables.
        Single.fromCallable(QrBitmapGenerator(address))
            .withSchedulers()
            .subscribe(
                QrBitmapConsumer(viewModel),
                ErrorConsumer(viewModel)
            ).addTo(viewModel.disposables)
    }
}
