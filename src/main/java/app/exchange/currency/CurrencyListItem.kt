/*
 * Marker type shared by currency rows and headers in the adapter.
 */
package app.exchange.currency

interface CurrencyListItem
