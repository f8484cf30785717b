// Stands in for the Tezos SDK (not available here): parameters of the operations the app builds.
package io.calvinor.kotlintezos.model.operation.params

import io.calvinor.kotlintezos.model.Mutez
import java.math.BigInteger
import java.util.Date

data class DelegationParams(val source: String, val delegate: String?)

/** An FA1.2 transfer of [amount] token units on [contract]. */
data class TokenTransferParams(
    val amount: BigInteger,
    val contract: String,
    val destination: String,
    val source: String
)

/** Buys at least [tokenAmount] tokens for [amount] XTZ on the Dexter exchange [dexterAddress]. */
data class TezToTokenParams(
    val dexterAddress: String,
    val source: String,
    val destination: String,
    val amount: Mutez,
    val tokenAmount: BigInteger,
    val deadline: Date
)
