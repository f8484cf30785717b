/*
 * Orders currency items by the rank the map gives each normalized code; codes missing from the map
 * get null, which compareValues sorts first.
 */
package app.exchange.currency

import app.rx.extensions.normalizeCode

class CurrencyOrderComparator(private val rates: Map<String, Int>) : Comparator<CurrencyForView> {
    override fun compare(first: CurrencyForView, second: CurrencyForView): Int {
        return compareValues(
            rates[normalizeCode(first.bundle.code)],
            rates[normalizeCode(second.bundle.code)]
        )
    }
}
