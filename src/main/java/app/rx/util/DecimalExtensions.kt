package app.rx.util

import java.math.BigDecimal

/**
 * Moves the decimal point by places: right for positive, left for negative (1.5 by 2 is 150).
 */
fun BigDecimal.shiftDecimals(places: Int): BigDecimal = movePointRight(places)
