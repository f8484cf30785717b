// Stands in for the Tezos SDK (not available here): builds token transfers and Dexter calls.
package io.calvinor.kotlintezos.operation

import io.calvinor.kotlintezos.dexter.DexContracts
import io.calvinor.kotlintezos.michelson.BigIntegerParameter
import io.calvinor.kotlintezos.michelson.PairParameter
import io.calvinor.kotlintezos.michelson.StringParameter
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.ContractCallType
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.SmartContractCallOperation
import io.calvinor.kotlintezos.model.operation.SwapType
import io.calvinor.kotlintezos.model.operation.TransactionOperation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.model.operation.params.TezToTokenParams
import io.calvinor.kotlintezos.model.operation.params.TokenTransferParams

object OperationFactory {
    /** Dexter xtzToToken: sends [TezToTokenParams.amount] and asks for at least tokenAmount tokens. */
    @JvmStatic
    fun createOperations(type: ContractCallType, params: TezToTokenParams, fees: FeeCalculation): List<Operation>? =
        when (type) {
            ContractCallType.TEZ_TO_TOKEN -> listOf(
                SmartContractCallOperation(
                    params.amount, params.source, params.dexterAddress, fees,
                    PairParameter(
                        StringParameter(params.destination),
                        PairParameter(BigIntegerParameter(params.tokenAmount), StringParameter.from(params.deadline))
                    ),
                    DexContracts.TEZ_TO_TOKEN.entrypoint
                )
            )
            else -> null
        }
}

object OperationsService {
    /** FA1.2 "transfer": Pair(from, Pair(to, amount)), sent with no XTZ. */
    @JvmStatic
    fun createOperations(type: SwapType, params: TokenTransferParams, fees: FeeCalculation): List<TransactionOperation>? =
        when (type) {
            SwapType.TRANSFER -> listOf(
                SmartContractCallOperation(
                    Mutez.ZERO, params.source, params.contract, fees,
                    PairParameter(
                        StringParameter(params.source),
                        PairParameter(StringParameter(params.destination), BigIntegerParameter(params.amount))
                    ),
                    "transfer"
                )
            )
        }
}
