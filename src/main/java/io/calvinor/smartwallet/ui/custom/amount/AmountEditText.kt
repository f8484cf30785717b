package io.calvinor.smartwallet.ui.custom.amount

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import app.amount.filter.DecimalPatternFilter
import app.amount.filter.MaxAmountFilter
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Numeric text field for amounts, limited by decimal and maximum amount filters.
 */
class AmountEditText : TextInputEditText {
    /**
     * Default filter until setMaxAmount replaces it; uses the same whole-part size of 15 as
     * setMaxAmount.
     */
    private val amountFilter = DecimalPatternFilter(15, 6)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        hint = "0"
        // Assigning filters replaces the whole array, so a later setMaxAmount call drops this
        // default filter.
        filters = arrayOf(amountFilter)
    }

    fun setDecimalInput(enabled: Boolean) {
        inputType = if (enabled) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
    }

    /**
     * Any text neither BigDecimal nor the default locale can read, including an empty field, yields ZERO rather than throwing.
     */
    fun parseAmount(value: String): BigDecimal {
        return try {
            BigDecimal(value)
        } catch (e: NumberFormatException) {
            try {
                val format = NumberFormat.getInstance(Locale.getDefault())
                BigDecimal(format.parse(value).toString())
            } catch (e: Throwable) {
                BigDecimal.ZERO
            }
        } catch (e: Throwable) {
            BigDecimal.ZERO
        }
    }

    /**
     * @param maxValue use the maximum available for amount validation errors
     * @param decimals decimal places allowed, at least 2.
     */
    fun setMaxAmount(maxValue: BigDecimal, decimals: Int) {
        val maxFilter = MaxAmountFilter(maxValue)
        // Decimal places never go below 2, e.g. decimals = 0 still allows two decimal places.
        var decimalFilterSize = if (decimals < 2) {
            2
        } else {
            decimals
        }
        // Order matters: the decimal pattern filter runs before the maximum amount filter.
        this.filters =
            arrayOf(
                DecimalPatternFilter(
                    numIntegers = 15,
                    numFragmentations = decimalFilterSize
                ), maxFilter
            )
    }

    fun getAmount(): BigDecimal {
        return parseAmount(text.toString())
    }

    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }
}
