package app.transfer.flow

import io.reactivex.rxjava3.functions.Function

object AccumulatedFeesMapper : Function<e.a.b.l0.n.b, OperationBundle> {

    override fun apply(operationBundle: e.a.b.l0.n.b): OperationBundle {
        var mxAmount = e.a.b.l0.f.f_2
        var burn = e.a.b.l0.n.r.f()
        var xGas = 0
        var xStorage = 0

        // Sum fee, gas, storage and burn over all the bundled operations
        for (f in operationBundle.a_4) {
            // An operation with a null d leaves burn unchanged.
            f.a().d?.let { burn = burn.c(it) }
            mxAmount = mxAmount.j(f.a().a_4)
            xGas += f.a().b
            xStorage += f.a().c
        }
        val calculation = e.a.b.l0.n.r.g(mxAmount, xGas, xStorage, burn)
        // The bundled operations and b pass through unchanged; only the calculation is replaced by
        // the totals.
        return OperationBundle(operationBundle.a_4, calculation, operationBundle.b)
    }
}
