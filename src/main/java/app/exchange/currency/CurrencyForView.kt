/*
 * A currency row item: a display name plus its CurrencyBundle.
 */
package app.exchange.currency

import app.model.token.CurrencyBundle

data class CurrencyForView(val name: String, val bundle: CurrencyBundle) : CurrencyListItem
