/*
 * When triggered, posts the selected baker's label to the address LiveData: its name, else its
 * shortened address. While no baker info is set, it posts Loading.
 */
package app.delegate

import app.model.Resource
import app.util.shortenAddress
import io.reactivex.rxjava3.functions.Consumer

class BakerAddressPublisher(private val viewModel: DelegateSelectionViewModel) : Consumer<Unit> {
    override fun accept(t: Unit) {
        viewModel.selectedBakerInfo?.let {
            viewModel.mutableBakerAddress.value =
                Resource.Success(it.name ?: it.address.shortenAddress())
        } ?: run {
            viewModel.mutableBakerAddress.value = Resource.Loading()
        }
    }
}
