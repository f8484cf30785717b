/*
 * Copies a fetched DexterPool's XTZ and token pool amounts, in that order, into the app's
 * DexterBalance.
 */
package app.transfer.flow

import app.model.token.DexterBalance
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.dexter.DexterPool

object TokenPoolMapper : Function<DexterPool, DexterBalance> {

    override fun apply(pool: DexterPool): DexterBalance {
        return DexterBalance(pool.xtzPool, pool.tokenPool)
    }
}
