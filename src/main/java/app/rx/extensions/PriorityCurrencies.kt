package app.rx.extensions

/**
 * The currencies listed first on the local currency screen, in this order, keyed as the rates map
 * keys them (lower case).
 */
object PriorityCurrencies {
    val codes = listOf("usd", "eur", "gbp", "jpy", "chf")
}
