/*
 * Empties the custom slippage field when invoked. The options fragment runs it from each slippage
 * chip's click listener.
 */
package app.exchange.options

class ClearInputAction(private val fragment: ExchangeOptionsFragment): () -> Unit {
    override fun invoke() {
        clearInput()
    }

    fun clearInput() {
        val input = fragment.binding().mainView.inputSlippage.binding.input?.text
        // Blank or missing text is left untouched.
        if (input?.isBlank() == false) {
            fragment.binding().mainView.inputSlippage.binding.input?.text = null
        }
    }
}
