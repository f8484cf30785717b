/*
 * Serializable wrapper that maps string keys to CoinGeckoRate entries.
 */
package io.calvinor.smartwallet.data.model.exchange

import kotlinx.serialization.Serializable

@Serializable
data class CoinGeckoRates(val rates: Map<String, CoinGeckoRate>)
