/*
 * Hides a text field's hint while the field has focus and puts the given hint back when focus
 * leaves.
 */
package app.exchange.options

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class PriceImpactFocusListener(
    private val input: TextInputEditText,
    fragment: ExchangeOptionsFragment,
    private val hint: String
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        input.hint = if (hasFocus) null else hint
    }
}
