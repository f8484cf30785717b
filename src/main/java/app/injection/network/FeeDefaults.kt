package app.injection.network

import io.calvinor.kotlintezos.model.Mutez

/**
 * The smallest fee kept aside when a whole balance is spent: the node's default minimal fee of
 * 100 mutez.
 */
object FeeDefaults {
    val minimumFee: Mutez = Mutez.of(0.0001)
}
