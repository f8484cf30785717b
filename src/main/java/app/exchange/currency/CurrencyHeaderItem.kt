/*
 * A section header item; the adapter labels it by its position.
 */
package app.exchange.currency

class CurrencyHeaderItem : CurrencyListItem
