/*
 * Serializable cache record of a currency's code, type, symbol, price and timestamp, with the
 * CurrencyType field handled by CurrencyTypeSerializer.
 */
package io.calvinor.smartwallet.data.model.exchange

import app.model.token.CurrencyType
import app.model.token.CurrencyTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Cache entity
 */
@Serializable
data class CurrencyEntity(
    val code: String,
    @Serializable(with = CurrencyTypeSerializer::class)
    val type: CurrencyType,
    val symbol: String,
    val price: Double,
    val timestamp: Long
) {
    companion object {
        /**
         * Shared instance with blank code and symbol, FIAT type, zero price and zero timestamp.
         */
        val EMPTY = CurrencyEntity("", CurrencyType.FIAT, "", 0.0, 0L)
    }
}
