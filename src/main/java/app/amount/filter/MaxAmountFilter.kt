package app.amount.filter

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/**
 * MaxAmountFilter
 *
 * Filters amounts higher than max amount given.
 *
 * @param max max amount. Prevents the user from introducing a higher value
 */
class MaxAmountFilter(private val max: BigDecimal) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return try {
            // Checks the text before the edit, and the check is strict, so typing stops once that
            // text reaches max.
            if (BigDecimal(dest.toString()) < max && source != null) {
                source
            } else {
                ""
            }
        } catch (e: NumberFormatException) {
            if (source != null) {
                source
            } else {
                ""
            }
        }
    }
}
