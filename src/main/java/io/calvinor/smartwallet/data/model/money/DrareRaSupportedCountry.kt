/*
 * Describes one country's buy and sell permissions and its accepted documents.
 */
package io.calvinor.smartwallet.data.model.money

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key.
 */
@Serializable
data class DrareRaSupportedCountry(
    val alpha2: String,
    val alpha3: String,
    val isAllowed: Boolean,
    val isBuyAllowed: Boolean,
    val isSellAllowed: Boolean,
    val name: String,
    val supportedDocuments: List<String>
)
