package app.delegation

import app.transfer.flow.OperationBundle
import e.a.a.b.e.send.SendRequest
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the send request next to the bundle that was priced again for it.
 */
class SendMaxRecalculatorMapper(private val request: SendRequest) :
    Function<OperationBundle, SendMaxRecalculatorMapper.Recalculated> {

    class Recalculated(val request: SendRequest, val feeItem: OperationBundle)

    override fun apply(bundle: OperationBundle): Recalculated = Recalculated(request, bundle)
}
