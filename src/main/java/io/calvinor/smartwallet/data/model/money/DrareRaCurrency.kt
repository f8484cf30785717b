/*
 * Holds one currency record for kotlinx.serialization, with its type handled by a custom
 * serializer.
 */
package io.calvinor.smartwallet.data.model.money

import app.wallet.currency.CurrencyType
import app.wallet.currency.CurrencyTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The four flags default to false and the list to null, so input without those keys still decodes,
 * while all other fields must be present.
 */
@Serializable
data class DrareRaCurrency(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    @Serializable(with = CurrencyTypeSerializer::class)
    val type: CurrencyType,
    val name: String,
    val code: String,
    val precision: Int,
    val minAmount: Double?,
    val maxAmount: Double?,
    val supportsTestMode: Boolean = false,
    val isSuspended: Boolean = false,
    val isSupportedInUS: Boolean = false,
    val isSellSupported: Boolean = false,
    val notAllowedUSStates: List<String>? = null,
)
