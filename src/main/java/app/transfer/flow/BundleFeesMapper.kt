package app.transfer.flow

import app.operation.runner.FeesBundleSubscriber
import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BundleFeesMapper(private val dependencies: OperationsDependencies,
                       private val operations: List<OperationAlpha>,
                       private val feesPolicy: e.a.b.n0.d) :
        Function<Wallet, Single<e.a.b.l0.n.b>> {

    /**
     * Single.create runs this subscriber on every subscription, so each subscription asks for fees
     * again, using the wallet's main address as the source.
     */
    override fun apply(wallet: Wallet): Single<e.a.b.l0.n.b> {
        val subscriber = FeesBundleSubscriber(dependencies.protocolClient, operations,
                wallet.wallet.mainAddress, wallet.wallet, feesPolicy, dependencies.emitter)
        return Single.create(subscriber)
    }
}
