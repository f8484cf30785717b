/*
 * Fee bands as closed Double ranges whose ends touch (0.03 and 0.05 each fall in two bands), plus
 * a 0.5 Mutez default.
 */
package app.injection.network

import io.calvinor.kotlintezos.model.Mutez

object FeeRanges {
    val lowFeeRange: ClosedFloatingPointRange<Double> = 0.01..0.03
    val mediumFeeRange: ClosedFloatingPointRange<Double> = 0.03..0.05
    val highFeeRange: ClosedFloatingPointRange<Double> = 0.05..0.5
    val defaultFee: Mutez = Mutez.of(0.5)
}
