/*
 * Rebuilds an operation bundle so that every contract call sends the request amount minus the
 * bundle's accumulated fee, leaving other operations as they are.
 */
package app.delegation

import e.a.a.b.e.send.SendRequest
import app.transfer.flow.OperationBundle
import app.extensions.accumulatedFee
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.operation.ContractCallOperation

/**
 * Deducts the accumulated fee from the amount of every contract call operation.
 */
class FeeOperationMapper(private val walletRepository: SendRequest) : Function<OperationBundle, OperationBundle> {
    override fun apply(bundle: OperationBundle): OperationBundle {
        // For example, a 10,000,000 mutez request with a 10,000 mutez accumulated fee gives
        // 9,990,000; each contract call gets this same value, whatever its prior amount.
        val originalMutez = walletRepository.getAmountValue().minus(bundle.accumulatedFee.accumulatedFee)
        val updatedOperations = bundle.operations.map {
            when (it) {
                is ContractCallOperation -> {
                    ContractCallOperation(
                        originalMutez,
                        it.destination,
                        it.entrypoint,
                        it.parameters
                    )
                }
                else -> it
            }
        }

        // The accumulated fee is carried over unchanged, so later steps still see the same fee.
        return OperationBundle(updatedOperations, bundle.accumulatedFee, null)
    }
}
