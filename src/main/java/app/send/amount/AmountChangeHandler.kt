/*
 * Handles each amount parsed from the amount field. It stores the amount on the view model and,
 * for the XTZ token only, also shows its value converted by the exchange rate. Every token's
 * amount is then validated against the loaded balance, which sets the error label and the Next
 * button.
 */
package app.send.amount

import app.model.token.TokenInfoBundle
import app.util.formatWithCurrency
import app.util.hide
import app.rx.util.isXtz
import app.util.show
import io.calvinor.smartwallet.R
import java.math.BigDecimal

class AmountChangeHandler(
    private val fragment: SendAmountFragment,
    private val token: TokenInfoBundle
) : (BigDecimal) -> Unit {

    override operator fun invoke(input: BigDecimal) {
        if (token.token.isXtz()) {
            val amountInCurrency = fragment.binding.mainViewContainer.amountInCurrency
            val vm = fragment.viewModel
            vm.amount = input
            val exchangeRate = vm.exchange.exchange.currencyExchange
            // Worked example: an input of 2 at a rate of 1.5 gives 3.0, which is shown formatted
            // with the currency the repository reports.
            val amount = input.multiply(BigDecimal(exchangeRate))
            amountInCurrency.text = amount.formatWithCurrency(vm.useCase.getCurrencyInfo())
        } else {
            // If not Tez, still update the token amount
            val vm = fragment.viewModel
            vm.amount = input
        }

        val vm = fragment.viewModel
        // This check runs for every token after vm.amount is updated, so the Next button reflects
        // the latest input.
        when (vm.validateAmount(input)) {
            // An empty (zero) amount shows no error but still blocks Next.
            AmountValidation.EMPTY -> {
                fragment.binding.mainViewContainer.amountError.hide()
                fragment.binding.buttonContainer.actionNext.isEnabled = false
            }
            AmountValidation.VALID -> {
                fragment.binding.mainViewContainer.amountError.hide()
                fragment.binding.buttonContainer.actionNext.isEnabled = true
            }
            AmountValidation.INSUFFICIENT_FUNDS -> {
                fragment.binding.mainViewContainer.amountError.let {
                    it.text = fragment.getString(R.string.error_insufficient_funds)
                    it.show()
                }
                fragment.binding.buttonContainer.actionNext.isEnabled = false
            }
        }
    }
}
