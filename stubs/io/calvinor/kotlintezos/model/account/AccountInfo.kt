// Stands in for the Tezos SDK (not available here): an account's XTZ and token balances.
package io.calvinor.kotlintezos.model.account

import io.calvinor.kotlintezos.model.Mutez
import java.math.BigInteger

data class TokenBalanceInfo(val contract: String, val balance: BigInteger)

data class AccountInfo(
    val address: String,
    val balance: Mutez,
    val tokenBalances: List<TokenBalanceInfo>?
)
