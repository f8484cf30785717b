/*
 * Groups the inputs of a swap: the two token bundles, the amount, the slippage and a timeout that
 * defaults to 20, plus a fee strategy that is set afterwards.
 */
package e.a.a.b.e.swap

import app.injection.network.FeeRanges
import app.balance.Balance
import app.balance.CoinBalance
import app.balance.EmptyBalance
import app.model.token.TokenInfoBundle
import app.wallet.client.util.isTez
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

data class SwapBundleRequest(
    val fromToken: TokenInfoBundle,
    val toToken: TokenInfoBundle,
    val fromAmount: Balance<*>,
    val slippage: Double,
    val timeout: Int = 20
) {
    companion object {
        val DEFAULT = SwapBundleRequest(TokenInfoBundle.DEFAULT, TokenInfoBundle.DEFAULT, EmptyBalance(), 0.005)
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts again from
     * FeeCalculation.DEFAULT.
     */
    var strategy: FeeCalculation = FeeCalculation.DEFAULT

    // True when swapping tez would leave less than the default fee in the balance
    fun exceedsBalance() = fromToken.token.isTez() && (fromAmount as CoinBalance).value > (fromToken.balance as CoinBalance).value.subtract(FeeRanges.defaultFee)
}
