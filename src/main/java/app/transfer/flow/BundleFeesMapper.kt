/*
 * Maps a Wallet to a Single that estimates fees for a fixed list of FeeItems. It uses a
 * FeesBundleSubscriber built from the node client, the wallet's main address, the given FeesPolicy
 * and the error reporter.
 */
package app.transfer.flow

import io.calvinor.kotlintezos.fees.FeesPolicy
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.calvinor.kotlintezos.model.operation.fees.OperationFees

import app.operation.runner.FeesBundleSubscriber
import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BundleFeesMapper(private val dependencies: OperationsDependencies,
                       private val operations: List<FeeItem>,
                       private val feesPolicy: FeesPolicy) :
        Function<Wallet, Single<OperationFees>> {

    override fun apply(wallet: Wallet): Single<OperationFees> {
        val subscriber = FeesBundleSubscriber<FeeItem>(dependencies.protocolClient, operations,
                wallet.wallet.mainAddress, wallet.wallet, feesPolicy, dependencies.emitter)
        // Nothing runs until the Single is subscribed.
        return Single.create(subscriber)
    }
}
