/*
 * Publishes the finished ConfirmationForView as a Success on resultData, the last step of
 * initComputation, and clears loading.
 */
package app.send.confirmation

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class SendSuccessConsumer(private val viewModel: SendViewModel) : Consumer<ConfirmationForView> {

    override fun accept(confirmation: ConfirmationForView) {
        viewModel.apply {
            resultData.value = Resource.Success(confirmation)
            hideLoading()
        }
    }

}
