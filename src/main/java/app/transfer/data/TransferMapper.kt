/*
 * Turns a token movement into a ReceiveOperation or a SendOperation, depending on whether the
 * received predicate accepts the destination. It also carries a callback for smart-contract
 * transactions.
 */
package app.transfer.data

import io.calvinor.kotlintezos.model.tzkt.TzKtOperation

import app.balance.TokenBalance
import app.model.Token
import app.wallet.operation.Operation
import app.wallet.operation.ReceiveOperation
import app.wallet.operation.SendOperation
import app.wallet.operation.TransferOperation
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias
import java.math.BigInteger

class TransferMapper(val supportedTokens: List<Token>,
                     val mapSmartContractTransaction: (smartContractOperation: TzKtOperation) -> Operation,
                     private val received: (String) -> Boolean) {

    fun buildTransfer(token: Token, operations: List<TzKtOperation>, source: String,
                      destination: String, tokenAmount: BigInteger): TransferOperation {
        val alias = TzKtAlias(null, source)
        // The counterparty alias is the source for a receive and the destination for a send; the
        // amount stays raw and is paired with token.decimals in TokenBalance.
        return if (received(destination))
            ReceiveOperation(token, operations, alias, TokenBalance(tokenAmount, token.decimals))
        else
            SendOperation(token, operations, TzKtAlias(null, destination), TokenBalance(tokenAmount, token.decimals))
    }

}
