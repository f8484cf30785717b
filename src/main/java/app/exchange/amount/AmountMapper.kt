package app.exchange.amount

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * After the converted amount is known, fetches the conversion rate for the entered amount.
 */
internal class AmountMapper(private val viewModel: ExchangeViewModel, private val amount: BigDecimal) :
    Function<Triple<String, String, Validation>, SingleSource<String>> {
    override fun apply(conversion: Triple<String, String, Validation>): SingleSource<String> =
        viewModel.calculateConversion(amount)
}
