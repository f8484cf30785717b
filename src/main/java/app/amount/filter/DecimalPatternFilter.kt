package app.amount.filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * DecimalPatternFilter
 *
 *
 * Filters non numeric input in Edit-text.
 * Filtered inputs:
 *
 *  * Value numeric.
 *  * Limit number of decimals after decimal point.
 *  * Limit number of integers before decimal point
 *  * Allows only one dot as decimal point.
 *
 * @param numIntegers        limit number of integers before decimal point
 * @param numFragmentations limit number of decimals after decimal point
 */
class DecimalPatternFilter(numIntegers: Int, numFragmentations: Int) : InputFilter {
    /**
     * The match runs on the text as it would be after the edit. Example:
     * numIntegers 5 and numFragmentations 3 allow 5 digits, a dot and 3 decimals after a
     * keystroke.
     */
    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0," + numIntegers + "}+((\\.[0-9]{0," + numFragmentations + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result: CharSequence = dest?.replaceRange(dstart, dend, source?.subSequence(start, end) ?: "") ?: ""
        val matcher: Matcher = pattern.matcher(result)

        // Returning "" rejects the whole inserted source, and returning source keeps it as typed.
        return if (!matcher.matches() || source == null) "" else source
    }
}
