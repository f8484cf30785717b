/*
 * Two kinds of currency. The empty companion lets extension functions be declared on
 * CurrencyType.Companion.
 */
package app.model.token

enum class CurrencyType {
    FIAT, CRYPTO;

    companion object
}
