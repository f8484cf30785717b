package app.rx.util

import java.math.BigDecimal

/**
 * Moves the decimal point by places: left for positive, right for negative (150 by 2 is 1.5), as a
 * rate in raw units per mutez becomes a rate per whole token of more decimals.
 */
fun BigDecimal.shiftDecimals(places: Int): BigDecimal = movePointLeft(places)
