/*
 * Hides the percent hint while the slippage field has focus and restores it when focus leaves.
 */
package app.exchange.options

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class HintFocusListener(private val editText: TextInputEditText, fragment: ExchangeOptionsFragment, symbol: String): View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        editText.hint = if(hasFocus) null else ExchangeOptionsFragment.SLIPPAGE_SYMBOL
    }
}
