/*
 * Publishes any error from the address stream as a Failure on the view model's address data.
 */
package app.receive

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class AddressErrorConsumer<T : Any>(private val viewModel: ReceiveViewModel) : Consumer<T> {
    override fun accept(error: T) {
        // The cast throws unless the item is a Throwable.
        viewModel.addressData.value = Resource.Failure(error as Throwable)
    }
}
