package app.receive

import app.model.QR as QrCode
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Posts a generated [QrCode] as success in [ReceiveViewModel.qrData]
 */
class QrBitmapConsumer<T : Any>(private val viewModel: ReceiveViewModel) : Consumer<T> {

    override fun accept(t: T) {
        // Items must be QrCode instances; other types throw ClassCastException before posting.
        val bitmap = t as QrCode
        viewModel.qrData.value = Resource.Success(bitmap)
    }
}
