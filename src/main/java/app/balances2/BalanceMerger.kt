/*
 * Adds tokens that the result list lacks. When the contract-keyed map has fewer entries than the
 * token-keyed map, each token whose contract is not a key there is appended as a success with a
 * 1.0 exchange and a zero Dexter balance. Otherwise the input list is returned unchanged.
 */
package app.balances2

import app.balance.TokenBalance
import app.model.Token
import app.model.token.DexterBalance
import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import java.util.HashMap

class BalanceMerger(
    val tokenBalanceMap: HashMap<String, TokenBalance>,
    val tokenBalances: HashMap<Token, TokenBalance>
) : Function<List<Result<TokenInfoBundle>>, List<Result<TokenInfoBundle>>> {
    override fun apply(t2: List<Result<TokenInfoBundle>>): List<Result<TokenInfoBundle>> {
        return if (tokenBalanceMap.size < tokenBalances.size) {
            val copy = ArrayList(t2)
            // Appended items follow HashMap iteration order, so their order among themselves is
            // not fixed.
            tokenBalances.forEach { entry ->
                if (!tokenBalanceMap.containsKey(entry.key.contract)) {
                    copy.add(
                        Result.success(
                            TokenInfoBundle(
                                token = entry.key,
                                balance = entry.value,
                                exchange = FATokenInfo(entry.key, 1.0, DexterBalance.ZERO)
                            )
                        )
                    )
                }
            }
            copy
        } else {
            t2
        }
    }
}
