package app.transfer.data

import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction

import app.model.Token
import app.wallet.operation.TransferOperation
import java.math.BigInteger

// (destination, amount)
class DestinationTransferFactory(private val mapper: TransferMapper, private val token: Token,
                                 private val operations: List<TzKtOperation>,
                                 private val sourceContext: TzKtTransaction) : ((String, BigInteger) -> TransferOperation) {

    override fun invoke(destination: String, tokenAmount: BigInteger): TransferOperation {
        // The source is fixed to sourceContext.sender.address, so callers give only the destination and the
        // amount.
        return mapper.buildTransfer(token, operations, sourceContext.sender.address, destination, tokenAmount)
    }
}
