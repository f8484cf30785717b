/*
 * Values a token amount at an XTZ rate and wraps the result, with the token and pool, in
 * FATokenInfo.
 */
package app.transfer.flow

import app.model.Token
import app.model.token.DexterBalance
import app.model.token.FATokenInfo
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.math.RoundingMode

class ScaledBalanceMapper(private val rate: Double,
                          private val token: Token,
                          private val balance: DexterBalance)
    : Function<BigDecimal, FATokenInfo> {

    override fun apply(tokenBalance: BigDecimal): FATokenInfo {
        val valueRated = BigDecimal.valueOf(rate).multiply(tokenBalance)
        // The value is truncated, not rounded, to six decimals: rate 2.5 times 1.2345678 is
        // 3.0864195, stored as 3.086419.
        return FATokenInfo(token, valueRated
            .setScale(6, RoundingMode.DOWN)
            .toDouble(), balance)
    }
}
