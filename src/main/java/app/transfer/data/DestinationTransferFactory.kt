package app.transfer.data

import app.model.Token
import app.wallet.operation.TransferOperation
import java.math.BigInteger

// (destination, amount)
class DestinationTransferFactory(private val mapper: TransferMapper, private val token: Token,
                                 private val operations: List<e.a.b.l0.o.d>,
                                 private val sourceContext: e.a.b.l0.o.g) : ((String, BigInteger) -> TransferOperation) {

    override fun invoke(destination: String, tokenAmount: BigInteger): TransferOperation {
        // The source is fixed to sourceContext.k.b, so callers give only the destination and the
        // amount.
        return mapper.buildTransfer(token, operations, sourceContext.k.b, destination, tokenAmount)
    }
}
