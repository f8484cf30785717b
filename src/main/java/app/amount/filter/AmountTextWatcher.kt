/*
 * Converts every finished edit of the amount field into a BigDecimal through the field's own
 * parseAmount and passes it to the listener. The two other TextWatcher callbacks are left empty,
 * so only afterTextChanged reports changes.
 */
package app.amount.filter

import android.text.Editable
import android.text.TextWatcher
import io.calvinor.smartwallet.ui.custom.amount.AmountEditText
import java.math.BigDecimal

/**
 * Callback for amount changes. Will parse the amount and provide it.
 */
class AmountTextWatcher(
    private val amountEditText: AmountEditText,
    private val listener: (BigDecimal) -> Unit
) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        listener(amountEditText.parseAmount(editable.toString()))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
