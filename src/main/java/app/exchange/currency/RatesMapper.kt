/*
 * Turns rates keyed by currency code into a list of two sections, each opened by a header: the
 * priority currencies in the order PriorityCurrencies.codes lists them, then every currency sorted
 * by code.
 */
package app.exchange.currency

import app.model.token.CurrencyBundle
import app.model.token.CurrencyType
import app.rx.extensions.PriorityCurrencies
import io.calvinor.smartwallet.data.model.exchange.CoinGeckoRate
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

open class RatesMapper(private val viewModel: CurrencyViewModel) : Function<Map<String, CoinGeckoRate>, List<CurrencyListItem>> {
    override fun apply(rates: Map<String, CoinGeckoRate>): List<CurrencyListItem> {
        val priorityCurrencies = ArrayList<CurrencyForView>()
        val rest = ArrayList<CurrencyForView>()
        rates?.forEach {
            val code = it.key.uppercase(Locale.US)
            // Matches the rate's type to a CurrencyType name ignoring case; an unknown type falls
            // back to FIAT.
            val type = CurrencyType.values()
                .firstOrNull { type ->
                    type.name.equals(it.value.type, ignoreCase = true)
                } ?: CurrencyType.FIAT
            val bundle = CurrencyBundle(code, type, it.value.unit)
            val currencyForView = CurrencyForView(it.value.name, bundle)
            rest.add(currencyForView)
            // Tested on the raw key; the item also stays in rest, so priority currencies appear in
            // both sections.
            if (PriorityCurrencies.codes.contains(it.key)) {
                priorityCurrencies.add(currencyForView)
            }
        }
        // Maps each priority code to its list position, e.g. [A, B] gives A to 0 and B to 1, the
        // rank CurrencyOrderComparator sorts by.
        val priorityRates = PriorityCurrencies.codes
            .mapIndexed { index, currency -> Pair(currency, index) }
            .toMap()
        val priorityItems = priorityCurrencies.sortedWith(
            CurrencyOrderComparator(
                priorityRates
            )
        )
        val sortedItems = rest.sortedWith(CurrencyNameComparator())
        val items = ArrayList<CurrencyListItem>()
        items.add(CurrencyHeaderItem())
        items.addAll(priorityItems)
        items.add(CurrencyHeaderItem())
        items.addAll(sortedItems)

        return items
    }

}
