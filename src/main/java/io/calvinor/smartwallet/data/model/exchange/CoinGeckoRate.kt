package io.calvinor.smartwallet.data.model.exchange

import kotlinx.serialization.Serializable

/**
 * A single rate entry of the CoinGecko rates response.
 */
@Serializable
data class CoinGeckoRate(
    val name: String,
    val unit: String,
    val value: Double,
    val type: String
)
