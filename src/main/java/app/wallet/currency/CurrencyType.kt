/*
 * Two-value classification of a currency as crypto or fiat.
 */
package app.wallet.currency

enum class CurrencyType {
    CRYPTO,
    FIAT
}
