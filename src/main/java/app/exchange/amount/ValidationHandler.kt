/*
 * Applies one ExchangeValidation result to the amount section. It picks the source and destination
 * error messages from the validation subtypes, and writes the converted amounts, currency values
 * and rate. It then enables the next action only from enableExchange. Valid results and
 * ZeroValidation both hide their error, so an empty or zero amount shows no message.
 */
package app.exchange.amount

import app.exchange.amount.Validation.BaseValidation
import app.exchange.amount.Validation.TokenPoolBalance as TokenPoolBalanceValidation
import app.exchange.amount.Validation.TokenTezBalance as TokenTezBalanceValidation
import app.exchange.amount.Validation.ZeroValidation
import app.util.hide
import app.util.show
import io.calvinor.smartwallet.R

/**
 * **TRIGGER**: Called from [ActionConsumer]
 * **WHAT**: Called to signal a novel data has been received. Updates so the view reflects all validations and conversions
 */
internal class ValidationHandler(private val fragment: ExchangeAmountFragment) : (ExchangeValidation) -> Unit {
    override fun invoke(validation: ExchangeValidation) {
        if (validation.fromValidation.isValid()) {
            fragment.binding.amounts.fromError.hide()
        } else {
            // when branches are tried in order, so ZeroValidation is matched before
            // BaseValidation, and anything else shows the generic invalid-amount text.
            when (validation.fromValidation) {
                is ZeroValidation -> {
                    fragment.binding.amounts.fromError.hide()
                }
                is BaseValidation -> {
                    fragment.binding.amounts.fromError.setText(R.string.error_insufficient_funds)
                    fragment.binding.amounts.fromError.show()
                }
                else -> {
                    fragment.binding.amounts.fromError.setText(R.string.error_invalid_amount)
                    fragment.binding.amounts.fromError.show()
                }
            }
        }

        // These texts are written whether or not validation passed, so a failed check still shows
        // the latest conversion.
        fragment.binding.amounts.fromAmount.amountExchange.text = validation.amountFromInCurrency
        fragment.binding.amounts.exchangeRate.text = validation.conversionRate
        fragment.binding.amounts.toAmount.amountInput.setText(validation.amountTo)
        fragment.binding.amounts.toAmount.amountExchange.text = validation.amountToInCurrency

        // A valid result is checked first, so a subtype gives a pool or tez message only when it
        // is invalid.
        when {
            validation.toValidation.isValid() -> {
                fragment.binding.amounts.toError.hide()
            }

            validation.toValidation is ZeroValidation -> {
                fragment.binding.amounts.toError.hide()
            }
            // Pool-side shortfalls name the FA token, and tez-balance shortfalls name tez.
            validation.toValidation is TokenPoolBalanceValidation -> {
                fragment.binding.amounts.toError.setText(R.string.error_not_enough_fa)
                fragment.binding.amounts.toError.show()
            }
            validation.toValidation is TokenTezBalanceValidation -> {
                fragment.binding.amounts.toError.setText(R.string.error_not_enough_tez)
                fragment.binding.amounts.toError.show()
            }
            else -> {
                fragment.binding.amounts.toError.setText(R.string.error_invalid_amount)
                fragment.binding.amounts.toError.show()
            }
        }

        // The next button follows enableExchange alone, independent of the error views shown
        // above.
        fragment.binding.actionNext.isEnabled = validation.enableExchange
    }
}
