package app.transfer.data

import app.model.Token
import app.wallet.operation.TransferOperation
import java.math.BigInteger

// (source, destination, amount)
class SourceTransferFactory(private val mapper: TransferMapper, private val token: Token, private val operations: List<e.a.b.l0.o.d>,
                            sourceContext: e.a.b.l0.o.g) :
        ((String, String, BigInteger) -> TransferOperation) {

    /**
     * The caller supplies the source, so one factory can describe transfers from any address.
     */
    override fun invoke(source: String, destination: String, tokenAmount: BigInteger): TransferOperation {
        return mapper.buildTransfer(token, operations, source, destination, tokenAmount)
    }
}
