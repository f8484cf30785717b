package app.balances2

import app.balance.TokenBalance
import app.model.Token
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.bcd.AccountInfo
import java.math.BigInteger
import java.util.HashMap

/**
 * Parses the BCD token balances of the account, stores them and builds the exchange info
 * of every supported token. Tokens outside the supported list are appended with an empty
 * exchange, and the XTZ balance goes last.
 */
class TokenBalancesLoader(
    private val repository: BalanceRepository,
    private val account: AccountInfo
) : Function<TokenInfoBundle, Single<List<Result<TokenInfoBundle>>>> {
    override fun apply(t: TokenInfoBundle): Single<List<Result<TokenInfoBundle>>> {
        val xtzBalance = t

        val tokenBalanceMap = HashMap<String, TokenBalance>()
        val tokenBalances = HashMap<Token, TokenBalance>()
        for (bcdBalance in account.balances) {
            // Supported tokens match on address against the BCD contract. Any other contract gets
            // a Token with "N/A" name and symbol and 0 decimals.
            val token = repository.supportedTokens.firstOrNull { it.address == bcdBalance.contract }
                ?: Token(
                    bcdBalance.name ?: "N/A",
                    bcdBalance.symbol ?: "N/A",
                    bcdBalance.decimals ?: 0,
                    bcdBalance.contract,
                    null
                )
            // Entries carrying a tokenId are skipped entirely: they are neither stored nor
            // returned.
            if (bcdBalance.tokenId == null) {
                repository.userPreferences.setTokenBalance(token, bcdBalance.balance)
                val balance = TokenBalance(bcdBalance.balance, token.decimals)
                tokenBalances[token] = balance
                // Tokens without a Dexter address stay out of this map here. Supported ones get
                // their balance in the fill below; others reach the result only through BalanceMerger.
                if (token.dexterAddress != null) {
                    tokenBalanceMap[token.contract!!] = balance
                }
            }
        }
        // Supported tokens missing from the account count as zero
        for (token in repository.supportedTokens) {
            if (!tokenBalanceMap.containsKey(token.contract)) {
                // The zero fill uses token.contract, the same key TokenBalanceLookup reads, so a
                // lookup for a supported token never throws.
                tokenBalanceMap[token.contract!!] = tokenBalances[token] ?: TokenBalance(BigInteger.ZERO, token.decimals)
            }
        }

        // flatMap may interleave the per-token results, so list order follows completion rather
        // than supportedTokens. Merged extras come next, and XTZ goes last.
        return Flowable.fromIterable(repository.supportedTokens)
            .flatMap(TokenExchangeLoader(repository, TokenBalanceLookup(tokenBalanceMap), t))
            .toList()
            .map(BalanceMerger(tokenBalanceMap, tokenBalances))
            .map(ItemAppender(xtzBalance))
    }
}
