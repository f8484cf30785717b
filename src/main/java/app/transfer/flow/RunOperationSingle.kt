/*
 * Maps a Wallet to a Single that runs the fixed FeeItem list from the wallet's address through
 * RunOperationSubscriber and emits a String result; the work starts only on subscription.
 */
package app.transfer.flow

import app.operation.runner.RunOperationSubscriber
import app.model.Wallet
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class RunOperationSingle(private val dependencies: OperationsDependencies,
                         private val operations: List<FeeItem>) : Function<Wallet, Single<String>> {

    override fun apply(wallet: Wallet): Single<String> {

        return Single.create(RunOperationSubscriber<FeeItem>(dependencies.protocolClient, operations, wallet.address, wallet.wallet, dependencies.emitter))
    }
}
