/*
 * Orders currency items by bundle code in natural string order, nulls first.
 */
package app.exchange.currency

class CurrencyNameComparator : Comparator<CurrencyForView> {
    override fun compare(first: CurrencyForView, second: CurrencyForView): Int {
        return compareValues(first.bundle.code, second.bundle.code)
    }
}
