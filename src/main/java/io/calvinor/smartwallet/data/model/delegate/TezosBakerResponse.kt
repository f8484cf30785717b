package io.calvinor.smartwallet.data.model.delegate

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Profile information for a baker.
 *
 * @param logo optional image url pointing to the baker's logo
 * @param estimatedRoi the expected Return On Investment
 */
@KSerializable
data class TezosBakerResponse(
    val name: String,
    val address: String,
    val fee: Double,
    val logo: String? = null,
    val estimatedRoi: Double,
    val serviceHealth: String?,
    val payoutTiming: String?,
    val payoutAccuracy: String?,
    val openForDelegation: Boolean,
    val minDelegation: Double
) : Serializable
