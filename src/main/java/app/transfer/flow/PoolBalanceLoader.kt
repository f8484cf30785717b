/*
 * Builds a token's FATokenInfo from its Dexter pool balance: a token amount is derived from the
 * pool, then ScaledBalanceMapper values it at the given rate.
 */
package app.transfer.flow

import app.delegation.PoolRateCallable
import app.model.Token
import app.model.token.DexterBalance
import app.model.token.FATokenInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger

class PoolBalanceLoader(private val source: DexterBalanceSource,
                        private val token: Token,
                        private val rate: Double) : Function<DexterBalance, Single<FATokenInfo>> {

    override fun apply(poolBalance: DexterBalance): Single<FATokenInfo> {
        // An empty token pool skips the calculation and is valued at zero. Otherwise
        // PoolRateCallable runs on Schedulers.single(), one shared thread for all such work.
        val balance = if (poolBalance.tokens == BigInteger.ZERO) {
            Single.just(BigDecimal.ZERO)
        } else {
            Single.fromCallable(PoolRateCallable(source.calculationsUseCase, poolBalance, token))
                .subscribeOn(Schedulers.single())
        }
        return balance.map(ScaledBalanceMapper(rate, token, poolBalance))
    }
}
