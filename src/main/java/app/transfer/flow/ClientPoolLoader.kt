/*
 * Turns a Dexter exchange client into a single DexterBalance: DexterPoolSubscriber fetches the
 * pool on subscription, and TokenPoolMapper converts it.
 */
package app.transfer.flow

import app.model.token.DexterBalance
import io.reactivex.rxjava3.core.Single
import io.calvinor.kotlintezos.dexter.DexterExchange

class ClientPoolLoader(val source: DexterBalanceSource) :(DexterExchange) -> Single<DexterBalance> {
    override fun invoke(client: DexterExchange): Single<DexterBalance> {
        return Single.create(DexterPoolSubscriber(this, client))
            .map(TokenPoolMapper)
    }
}
