package app.exchange.options

import app.util.hideView
import io.calvinor.smartwallet.R
import kotlin.math.abs

class SlippageInputAction(
    private val showError: ShowErrorAction,
    private val fragment: ExchangeOptionsFragment,
    symbol: String
): (String) -> Unit {
    override fun invoke(input: String) {
        if (!input.isBlank()) {
            // Typing a custom value unchecks every chip, so a chip and custom text are never both
            // selected.
            fragment.binding().mainView.slippageOptions.clearCheck()
            // Revalidate it
            try {
                // Uses the same percent-to-fraction rule as onDestroyView(): "1" -> 0.01.
                val tol = abs(input.toDouble()) /
                        100 // we shift the decimal separator. 1% -> 0.01
                // This only shows or clears the error. onDestroyView() still decides the stored value on its
                // own.
                if (fragment.viewModel.isLowImpact(tol)) {
                    // Custom Option
                    fragment.binding().mainView.inputSlippage.clearError()
                    hideView(fragment.binding().mainView.inputSlippageError)
                } else {
                    // Value is too high, show error
                    showError.showError(fragment.getString(R.string.error_slippage_exceed))
                }
            } catch (e: NumberFormatException) {
                // Not a number in the input
                showError.showError(fragment.getString(R.string.error_generic))
            }
        } else {
            // Check the second option, the default
            if (fragment.binding().mainView.slippageOptions.checkedChipId == -1) {
                // An emptied field with no chip reselects the middle chip, matching onDestroyView()'s
                // values[1] fallback.
                fragment.binding().mainView.slippageOptions.check(R.id.slippage_option2)
            }
        }
    }
}
