package app.delegation

import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

/**
 * Once we have a signature provider for the main wallet, undelegate.
 */
class UndelegateSingleMapper(private val manager: DelegationManager) : Function<Wallet, Single<String>> {
    override fun apply(wallet: Wallet): Single<String> {
        // Deferred until subscription. Errors are tracked and still propagated.
        return SingleCreate(
            UndelegateOnSubscribe(manager, wallet.signatureProvider)
        ).doOnError(UndelegateErrorHandler(manager))
    }
}
