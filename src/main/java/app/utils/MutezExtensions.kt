package app.utils

import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

/**
 * The amount in tez.
 */
fun Mutez.toBigDecimal(): BigDecimal = toTez()
