/*
 * Lists the two kinds of transfer and builds the transaction operations for a token transfer. The
 * amount, the token's contract address, the destination and the source are wrapped in
 * TokenTransferParams, and OperationsService turns them into operations as a TRANSFER.
 */
package app.delegation

import app.model.Token
import io.calvinor.kotlintezos.model.operation.TransactionOperation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.model.operation.params.TokenTransferParams
import io.calvinor.kotlintezos.operation.OperationsService
import io.calvinor.kotlintezos.model.operation.SwapType
import java.math.BigInteger

enum class TransferType {
    SEND_XTZ, SEND_TOKEN;

    companion object {
        fun createTransferOperations(
            token: Token,
            amount: BigInteger,
            source: String,
            destination: String,
            fees: FeeCalculation
        ): List<TransactionOperation>? {
            // A token without a contract address throws NullPointerException here.
            val contractAddress = token.contractAddress!!
            val params =
                TokenTransferParams(
                    amount,
                    contractAddress,
                    destination,
                    source
                )
            return OperationsService.createOperations(
                SwapType.TRANSFER,
                params,
                fees
            )
        }
    }
}
