package app.exchange.amount

import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal

/**
 * Joins the converted amount, its validation and the conversion rate into one view snapshot. The
 * exchange is enabled only when both sides are valid.
 */
internal class RateCombiner(
    private val viewModel: ExchangeViewModel,
    private val amount: BigDecimal,
    private val validation: Validation
) : BiFunction<Triple<String, String, Validation>, String, ExchangeValidation> {
    override fun apply(conversion: Triple<String, String, Validation>, rate: String): ExchangeValidation =
        ExchangeValidation(
            amountFromInCurrency = viewModel.formatTokenAmount(amount, viewModel.fromToken.exchange.currencyExchange, viewModel.fromToken.token),
            fromValidation = validation,
            conversionRate = rate,
            amountTo = conversion.first,
            amountToInCurrency = conversion.second,
            toValidation = conversion.third,
            enableExchange = validation.isValid() && conversion.third.isValid()
        )
}
