package io.calvinor.kotlintezos.model.bcd

import io.calvinor.kotlintezos.model.bcd.BCDTransaction
import io.calvinor.kotlintezos.model.bcd.BigIntegerSerializer
import io.calvinor.kotlintezos.model.bcd.dto.BCDError
import io.calvinor.kotlintezos.model.bcd.dto.BCDResult
import java.math.BigInteger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Translation of BCDTransaction from BCD API
 */
@Serializable
data class BCDTransactionEntity(
        @SerialName("kind")
        override val kind: String,
        @SerialName("id")
        val id: String,
        @SerialName("hash")
        val hash: String,
        @SerialName("protocol")
        val protocol: String,
        @SerialName("timestamp")
        val timestamp: String,
        @SerialName("status")
        val status: String,
        @SerialName("network")
        val network: String,
        @SerialName("result")
        override val result: BCDResult? = null,
        @SerialName("fee")
        override val fee: Int = 0,
        @SerialName("gas_limit")
        override val gas_limit: Int = 0,
        @SerialName("storage_limit")
        override val storage_limit: Int = 0,
        @SerialName("allocated_destination_contract_burned")
        override val allocated_destination_contract_burned: Int? = null,
        @SerialName("errors")
        val errors: List<BCDError>? = null,
        @SerialName("internal")
        val internal: Boolean,
        @SerialName("source")
        val source: String,
        @SerialName("source_alias")
        val sourceAlias: String? = null,
        @SerialName("destination")
        val destination: String,
        @SerialName("destination_alias")
        val destinationAlias: String? = null,
        @SerialName("amount")
        @Serializable(with = BigIntegerSerializer::class)
        val amount: BigInteger = BigInteger.ZERO,
        @SerialName("entrypoint")
        val entrypoint: String? = null
) : BCDTransaction
