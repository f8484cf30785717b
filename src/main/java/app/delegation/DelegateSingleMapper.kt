package app.delegation

import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

/**
 * Once you have a signature provider for the main wallet,
 * performs the delegation to the given address via a delegation operation.
 */
class DelegateSingleMapper(
    private val manager: DelegationManager,
    private val address: String
) : Function<Wallet, Single<String>> {
    override fun apply(wallet: Wallet): Single<String> {
        // Nothing runs until subscription. doOnError only records analytics, and the error still
        // reaches the subscriber.
        return SingleCreate(
            DelegateOnSubscribe(manager, wallet.signatureProvider, address)
        ).doOnError(BakerDelegatedErrorHandler(manager))
    }
}
