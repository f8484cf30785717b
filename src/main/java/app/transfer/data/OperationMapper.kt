/*
 * Turns a list of TzKt operations into the wallet's typed Operation models. findMainOperation
 * picks the member of the list that stands for the whole list, and toOperation then classifies one
 * operation. Amounts and addresses are read by unwrapping Michelson parameter trees with safe
 * casts, so a value of the wrong shape gives null or zero instead of throwing. Swaps are
 * recognised by the dex entrypoints, token transfers by the transfer and default entrypoints, and
 * plain tez moves by having no parameters. The other operations in the list are searched for
 * companion amounts and are also attached to the result.
 */
package app.transfer.data

import app.balance.CoinBalance
import app.balance.TokenBalance
import app.injection.network.TokenRegistry
import app.injection.network.XtzTokenHolder
import app.util.findTransfer
import app.util.findTransferByParameters
import app.util.isMainOperation
import app.wallet.operation.DelegateOperation
import app.wallet.operation.Operation
import app.wallet.operation.OriginateOperation
import app.wallet.operation.ReceiveOperation
import app.wallet.operation.RevealOperation
import app.wallet.operation.SendOperation
import app.wallet.operation.SwapOperation
import app.wallet.operation.TransferOperation
import app.wallet.operation.UnknownOperation
import io.calvinor.kotlintezos.dexter.DexContracts
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtDelegation
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtOrigination
import io.calvinor.kotlintezos.model.tzkt.TzKtReveal
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction
import io.calvinor.kotlintezos.michelson.MichelsonInt
import io.calvinor.kotlintezos.michelson.MichelsonLeft
import io.calvinor.kotlintezos.michelson.MichelsonPair
import io.calvinor.kotlintezos.michelson.MichelsonRight
import io.calvinor.kotlintezos.michelson.MichelsonString
import io.calvinor.kotlintezos.michelson.MichelsonValue
import java.math.BigInteger
import unnamed.TransferInvoker

/**
 * The injected repository supplies the token registry, two supported-token lists, the transfer
 * mapper used for token transfers and fallbacks, and the user preferences whose account address
 * decides send versus receive.
 */
class OperationMapper(
    val mapTransactionUseCase: TokenTransferRepository,
) {
    lateinit var operations: List<TzKtOperation>

    // Newest first: the main operation, else an internal transaction, else the first that is neither an approval nor a reveal.
    fun findMainOperation(op: List<TzKtOperation>) = op
        .sortedWith(OperationIdComparator())
        .firstOrNull { it.isMainOperation() }
        ?: op.sortedWith(OperationIdComparator()).firstOrNull { it is TzKtTransaction && it.isInternal }
        ?: op.sortedWith(OperationIdComparator()).firstOrNull {
            (it as? TzKtTransaction)?.parameters?.entrypoint != "approve" && it !is TzKtReveal
        }

    /**
     * Orders operations by descending id, so sorting puts the newest first. Both arguments are
     * cast to TzKtOperation, so sorting any other element type, or a null element, throws.
     */
    class OperationIdComparator<T> : Comparator<T> {
        override fun compare(first: T?, second: T?): Int {
            // The arguments are reversed. For ids 5 and 9, compareValues(9, 5) is positive, so 5
            // sorts after 9.
            return compareValues((second as TzKtOperation).id, (first as TzKtOperation).id)
        }
    }

    /**
     * The operations argument is the full list the operation belongs to. It is searched for
     * companion transactions and passed into the result. Transactions are tested in this order:
     * token-to-tez swap, tez-to-token swap, token transfer, parameterless tez move, and anything
     * else as unknown.
     */
    fun toOperation(tzKtOperation: TzKtOperation, operations: List<TzKtOperation>): Operation {

        // Reveals, originations and delegations wrap only the operation itself. An unrecognised
        // operation type gets the whole list.
        return when (tzKtOperation) {
            is TzKtReveal -> RevealOperation(tzKtOperation)
            is TzKtOrigination -> OriginateOperation(tzKtOperation)

            is TzKtDelegation -> DelegateOperation(tzKtOperation.delegate, tzKtOperation)

            is TzKtTransaction -> when {
                (tzKtOperation.parameters?.entrypoint == DexContracts.TOKEN_TO_TEZ.entrypoint) -> {
                    // For this swap, the destination contract identifies the token being sold.
                    val token = mapTransactionUseCase.tokenRegistry.findToken(tzKtOperation.destination.address)
                    // The tez paid out appears as a separate parameterless transaction with a
                    // positive amount. The first such transaction in the list is used.
                    val tezTransfer = operations.firstOrNull {
                        (it as? TzKtTransaction)?.parameters == null &&
                            ((it as? TzKtTransaction)?.amount ?: Mutez.ZERO) > Mutez.ZERO
                    } as? TzKtTransaction

                    // The expected parameter shape is (_, (tokenAmount, (tez, _))). A swap with no
                    // parameter value gives zero for both amounts.
                    val (tokenAmount, tezAmount) = tzKtOperation.parameters?.value?.let { parameterValue ->
                        val value = parameterValue as? MichelsonPair
                        val right = value?.right?.let {
                            it as? MichelsonPair
                        }
                        val right2 = right?.right?.let {
                            it as? MichelsonPair
                        }
                        // The tez read from the parameter is only a fallback. It is used when no
                        // payout transaction was found.
                        val tez = right2?.left?.let {
                            it as? MichelsonInt
                        }?.value

                        val amount = right?.left?.let {
                            it as? MichelsonInt
                        }?.value

                        // Example: a parameter (x, (1000, (250, y))) with no payout transaction
                        // gives token amount 1000 and Mutez.parse("250"). A payout transaction
                        // would replace the 250 with its own amount. A missing token amount
                        // becomes BigInteger.ZERO.
                        Pair(amount ?: BigInteger.ZERO, tezTransfer?.amount ?: Mutez.parse(tez?.toString() ?: "0"))
                    } ?: Pair(BigInteger.ZERO, Mutez.ZERO)

                    // Reveals are dropped from the operations attached to the swap.
                    SwapOperation(
                        tokenFrom = token,
                        token = XtzTokenHolder.token,
                        amountFrom = TokenBalance(tokenAmount, token.decimals),
                        amountTo = CoinBalance(tezAmount),
                        operations.filter { it !is TzKtReveal }
                    )
                }

                (tzKtOperation.parameters?.entrypoint == DexContracts.TEZ_TO_TOKEN.entrypoint) -> {
                    // For this swap, the destination contract identifies the token being bought.
                    val token = mapTransactionUseCase.tokenRegistry.findToken(tzKtOperation.destination.address)
                    // A transfer call in the list carries the tokens actually delivered, so its
                    // amount takes precedence over the swap parameter.
                    val tokenTransfer = operations.firstOrNull {
                        (it as? TzKtTransaction)?.parameters?.entrypoint == "transfer"
                    } as? TzKtTransaction

                    val amount = if (tokenTransfer != null) {
                        // Reads the amount from the transfer's (from, (to, amount)) value.
                        val value = tokenTransfer.parameters?.value?.let {
                                it as? MichelsonPair
                            }
                        val right = value?.right?.let {
                            it as? MichelsonPair
                        }
                        right?.right?.let { it as? MichelsonInt }?.value
                    } else {
                        // With no delivered transfer, the amount is read from the swap parameter
                        // as (_, (amount, _)).
                        val value = tzKtOperation.parameters?.value?.let {
                                it as? MichelsonPair
                            }

                        val right = value?.right?.let {
                            it as? MichelsonPair
                        }
                        right?.left?.let { it as? MichelsonInt }?.value
                    }


                    // The tez side is the swap transaction's own amount. A token amount that
                    // cannot be read becomes zero.
                    SwapOperation(
                        tokenFrom = XtzTokenHolder.token,
                        token = token,
                        amountFrom = CoinBalance(tzKtOperation.amount),
                        amountTo = TokenBalance(amount ?: BigInteger.ZERO, token.decimals),
                        operations.filter { it !is TzKtReveal }
                    )
                }

                // && binds tighter than ||. Any call to the transfer entrypoint matches, while a
                // call to default matches only when the destination is a supported token's address
                // or secondary address.
                tzKtOperation.parameters?.entrypoint == "transfer" || tzKtOperation.parameters?.entrypoint == "default" && mapTransactionUseCase.supportedTokens.any {
                    it.address == tzKtOperation.destination.address || it.secondaryAddress == tzKtOperation.destination.address
                } -> {
                    // (from, (to, amount))
                    fun getTransferAmounts(value: MichelsonValue?): Triple<String?, String?, BigInteger?> {
                        val pair = value?.let {
                            // Like the other unwrapping here, a value that is not a pair gives null.
                            it as? MichelsonPair
                        }
                        val from = pair?.left?.let {
                            it as? MichelsonString
                        }?.value
                        val to = pair?.right?.let {
                            it as? MichelsonPair
                        }?.left?.let {
                            it as? MichelsonString
                        }?.value
                        val amount = pair?.right?.let {
                            it as? MichelsonPair
                        }?.right?.let {
                            it as? MichelsonInt
                        }?.value
                        // Any field that cannot be read stays null, and the nulls are passed on to
                        // findTransfer as they are.
                        return Triple(from, to, amount)
                    }

                    // Left(Left(Left((from, (to, amount)))))
                    fun getSourceTransferAmounts(value: MichelsonValue?): Triple<String?, String?, BigInteger?> {
                        val pair = value?.let {
                            it as? MichelsonLeft
                        }?.value?.let {
                            it as? MichelsonLeft
                        }?.value?.let {
                            it as? MichelsonLeft
                        }?.value?.let {
                            it as? MichelsonPair
                        }
                        val from = pair?.left?.let {
                            it as? MichelsonString
                        }?.value
                        val to = pair?.right?.let {
                            it as? MichelsonPair
                        }?.left?.let {
                            it as? MichelsonString
                        }?.value
                        val amount = pair?.right?.let {
                            it as? MichelsonPair
                        }?.right?.let {
                            it as? MichelsonInt
                        }?.value
                        return Triple(from, to, amount)
                    }

                    // Left(Left(Right(((to, amount), _))))
                    fun getDestinationTransferAmounts(value: MichelsonValue?): Pair<String?, BigInteger?> {
                        val pair = value?.let {
                            it as? MichelsonLeft
                        }?.value?.let {
                            it as? MichelsonLeft
                        }?.value?.let {
                            it as? MichelsonRight
                        }?.value?.let {
                            it as? MichelsonPair
                        }
                        val to = pair?.left?.let {
                            it as? MichelsonPair
                        }?.left?.let {
                            it as? MichelsonString
                        }?.value
                        // In this shape the destination pair is ((to, amount), _), so the right of
                        // the outer pair is not read.
                        val amount = pair?.left?.let {
                            it as? MichelsonPair
                        }?.right?.let {
                            it as? MichelsonInt
                        }?.value
                        return Pair(to, amount)
                    }

                    // Reads the amount from the right of the outer pair. The to and contract
                    // values both come from the left of its left pair: to when that element is a
                    // string, contract when it is a pair whose right is a string.
                    fun getDestinationTransferByParamsAmounts(value: MichelsonValue?): Triple<String?, String?, BigInteger?> {
                        val pair = value?.let {
                            it as? MichelsonPair
                        }
                        val to = pair?.left?.let {
                            it as? MichelsonPair
                        }?.left?.let {
                            it as? MichelsonString
                        }?.value
                        val contract = pair?.left?.let {
                            it as? MichelsonPair
                        }?.left?.let {
                            it as? MichelsonPair
                        }?.right?.let {
                            it as? MichelsonString
                        }?.value
                        val amount = pair?.right?.let {
                            it as? MichelsonInt
                        }?.value
                        return Triple(to, contract, amount)
                    }

                    // This list comes from the transfer mapper, not from the repository list
                    // tested above. A destination that does not match falls back to the registry's
                    // placeholder token, which a transfer-entrypoint call to an unlisted contract
                    // reaches.
                    val token = mapTransactionUseCase.transferMapper.supportedTokens.firstOrNull {
                        it.address == tzKtOperation.destination.address || it.secondaryAddress == tzKtOperation.destination.address
                    } ?: TokenRegistry.placeholderToken

                    // Only the transfer and default entrypoints get here, so the else branch
                    // handles default.
                    when (tzKtOperation.parameters?.entrypoint) {
                        "transfer" -> {
                            // If the parameters have no value, or findTransfer returns null, the
                            // transaction goes to mapSmartContractTransaction.
                            tzKtOperation.parameters?.value?.let { value ->
                                val (from, to, amount) = getTransferAmounts(value)

                                findTransfer(from, to, amount) { fromAddress, toAddress, transferAmount ->
                                    SourceTransferFactory(
                                        mapTransactionUseCase.transferMapper,
                                        token,
                                        operations,
                                        tzKtOperation
                                    )(fromAddress, toAddress, transferAmount)
                                }
                            }
                                ?: mapTransactionUseCase.transferMapper.mapSmartContractTransaction(tzKtOperation)
                        }
                        else -> {
                            // The default entrypoint is tried against three parameter shapes in
                            // turn. Each Elvis step runs only when the step before it produced
                            // null, and mapSmartContractTransaction is the last resort. In the
                            // third shape, the contract address is passed to the invoker as the
                            // first argument and the recipient as the second.
                            val (from, to, amount) = getSourceTransferAmounts(tzKtOperation.parameters?.value)

                            // The invoker's result is cast to TransferOperation, so any other
                            // Operation type would throw ClassCastException here.
                            findTransfer(from, to, amount) { fromAddress, toAddress, transferAmount ->
                                TransferInvoker(0, mapTransactionUseCase.transferMapper, token, operations).invoke(
                                    fromAddress,
                                    toAddress,
                                    transferAmount
                                ) as TransferOperation
                            }
                                ?: getDestinationTransferAmounts(tzKtOperation.parameters?.value).let { (destination, destinationAmount) ->
                                    findTransferByParameters(destination, destinationAmount) { toAddress, transferAmount ->
                                        DestinationTransferFactory(
                                            mapTransactionUseCase.transferMapper,
                                            token,
                                            operations,
                                            tzKtOperation
                                        )(toAddress, transferAmount)
                                    }
                                }
                                ?: getDestinationTransferByParamsAmounts(tzKtOperation.parameters?.value).let { (destination, contract, contractAmount) ->
                                    findTransfer(destination, contract, contractAmount) { toAddress, contractAddress, transferAmount ->
                                        TransferInvoker(1, mapTransactionUseCase.transferMapper, token, operations).invoke(
                                            contractAddress,
                                            toAddress,
                                            transferAmount
                                        ) as TransferOperation
                                    }
                                }
                                ?: mapTransactionUseCase.transferMapper.mapSmartContractTransaction(tzKtOperation)
                        }


                    }

                }

                // A transaction with no parameters is a plain tez move. Its direction depends only
                // on the destination address.
                tzKtOperation.parameters == null -> {
                    // Any transaction whose destination is the user's account address is a
                    // receive, including one the account sent to itself. Every other destination
                    // makes it a send.
                    if (tzKtOperation.destination.address != mapTransactionUseCase.userPreferences.account.address) {
                        SendOperation(
                            XtzTokenHolder.token,
                            tzKtOperation.relatedOperations(),
                            tzKtOperation.destination,
                            CoinBalance(tzKtOperation.amount)
                        )
                    } else {
                        // For a receive, the counterparty recorded is the transaction's source
                        // rather than its destination.
                        ReceiveOperation(
                            XtzTokenHolder.token,
                            tzKtOperation.relatedOperations(),
                            tzKtOperation.source,
                            CoinBalance(tzKtOperation.amount)
                        )
                    }
                }

                else -> UnknownOperation(tzKtOperation.relatedOperations())

            }

            else -> UnknownOperation(operations)
        }
    }

}
