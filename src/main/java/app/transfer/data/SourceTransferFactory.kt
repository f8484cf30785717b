/*
 * Builds a TransferOperation from an explicit source, destination and raw token amount. It passes
 * them, together with the token and operation list fixed at construction, to
 * TransferMapper.buildTransfer.
 */
package app.transfer.data

import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction

import app.model.Token
import app.wallet.operation.TransferOperation
import java.math.BigInteger

// (source, destination, amount)
class SourceTransferFactory(private val mapper: TransferMapper, private val token: Token, private val operations: List<TzKtOperation>,
                            sourceContext: TzKtTransaction) :
        ((String, String, BigInteger) -> TransferOperation) {

    override fun invoke(source: String, destination: String, tokenAmount: BigInteger): TransferOperation {
        return mapper.buildTransfer(token, operations, source, destination, tokenAmount)
    }
}
