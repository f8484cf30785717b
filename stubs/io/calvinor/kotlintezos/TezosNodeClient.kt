// Stands in for the Tezos SDK (not available here): the Tezos node client. It reads counters and
// manager keys, simulates operations on the node to set fees and limits, forges them on the node
// (checked against the verifier node), signs them (ed25519 over blake2b) and injects them.
package io.calvinor.kotlintezos

import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.concurrent.failureOf
import io.calvinor.kotlintezos.crypto.Base58Check
import io.calvinor.kotlintezos.crypto.Blake2b
import io.calvinor.kotlintezos.crypto.Prefix
import io.calvinor.kotlintezos.crypto.SignatureProvider
import io.calvinor.kotlintezos.crypto.hexToBytes
import io.calvinor.kotlintezos.crypto.toHexString
import io.calvinor.kotlintezos.dexter.DexterPool
import io.calvinor.kotlintezos.fees.FeesPolicy
import io.calvinor.kotlintezos.michelson.MichelsonInt
import io.calvinor.kotlintezos.michelson.MichelsonPair
import io.calvinor.kotlintezos.michelson.MichelsonValue
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.OperationError
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.TezosErrorType
import io.calvinor.kotlintezos.model.operation.DelegationOperation
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.OperationType
import io.calvinor.kotlintezos.model.operation.RevealOperation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.model.operation.fees.OperationFees
import io.calvinor.kotlintezos.model.operation.params.DelegationParams
import io.calvinor.kotlintezos.network.HttpStatusException
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.rpc.node.ContractValueRpc
import io.calvinor.kotlintezos.rpc.node.ForgeRpc
import io.calvinor.kotlintezos.rpc.node.HeaderRpc
import io.calvinor.kotlintezos.rpc.node.InjectionRpc
import io.calvinor.kotlintezos.rpc.node.RunOperationRpc
import io.calvinor.kotlintezos.rpc.node.StorageRpc
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import java.math.BigInteger
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService

class TezosNodeClient(
    /** The node. */
    val client: IndexterClient,
    /** The verifier node, which forges every operation a second time. */
    val verifierClient: IndexterClient,
    val executor: ExecutorService
) {

    fun balance(address: String, callback: ErrorObserver<in Mutez>) = run(callback) {
        Mutez.fromString(client.execute(ContractValueRpc(address, "balance")) ?: "0")
    }

    /** The delegate of [address]; the callback gets null when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun getDelegate(address: String, callback: ErrorObserver<String>) = run(callback as ErrorObserver<String?>) {
        try {
            client.execute(ContractValueRpc(address, "delegate"))
        } catch (e: TezosError) {
            if ((e.exception as? HttpStatusException)?.code == 404) null else throw e
        }
    }

    /** Sets (or, with a null delegate, withdraws) the delegate of [source]; gives the operation hash. */
    fun runOperation(
        type: OperationType,
        source: String,
        params: DelegationParams,
        signatureProvider: SignatureProvider,
        feesPolicy: FeesPolicy,
        callback: ErrorObserver<in String>
    ) = run(callback) {
        require(type == OperationType.DELEGATION) { "unsupported operation $type" }
        val operations = listOf<Operation>(DelegationOperation(params.source, params.delegate, FeeCalculation.DEFAULT))
        inject(prepare(operations, source, signatureProvider, feesPolicy), signatureProvider)
    }

    /** Sends [operations] (fees from the node's simulation); gives the operation hash. */
    fun runOperation(
        operations: List<*>,
        source: String,
        signatureProvider: SignatureProvider,
        callback: ErrorObserver<in String>
    ) = run(callback) {
        inject(prepare(operations.filterIsInstance<Operation>(), source, signatureProvider, FeesPolicy.ConfiguredFeesPolicy()), signatureProvider)
    }

    /** The operations (a reveal added when needed) with their fees, and the simulation's errors. */
    fun feesBundle(
        operations: List<*>,
        source: String,
        signatureProvider: SignatureProvider,
        feesPolicy: FeesPolicy,
        callback: ErrorObserver<in OperationFees>
    ) = run(callback) {
        val prepared = prepare(operations.filterIsInstance<Operation>(), source, signatureProvider, feesPolicy)
        OperationFees(prepared.operations, prepared.errors.takeIf { it.isNotEmpty() })
    }

    /** The summed fees of [operations]; fails when the simulation fails. */
    fun calculateFees(
        operations: List<Operation>,
        source: String,
        signatureProvider: SignatureProvider,
        feesPolicy: FeesPolicy,
        callback: ErrorObserver<in FeeCalculation>
    ) = run(callback) {
        val prepared = prepare(operations, source, signatureProvider, feesPolicy)
        if (prepared.errors.isNotEmpty()) throw TezosError(TezosErrorType.FAILED_OPERATION, prepared.errors)
        prepared.operations.map { it.fees }.fold(FeeCalculation(Mutez.ZERO, 0, 0, Mutez.ZERO)) { sum, fee -> sum + fee }
    }

    /** Sends [operations]; gives the operation hash. */
    fun submitTransfer(
        operations: List<Operation>,
        source: String,
        signatureProvider: SignatureProvider,
        feesPolicy: FeesPolicy,
        callback: ErrorObserver<in String>
    ) = run(callback) {
        inject(prepare(operations, source, signatureProvider, feesPolicy), signatureProvider)
    }

    /** The pool of the Dexter exchange [exchange]: its storage Pair(tokenPool, xtzPool). */
    fun dexterPool(exchange: String): CompletableFuture<DexterPool> = CompletableFuture.supplyAsync({
        val storage = MichelsonValue.fromJson(client.execute(StorageRpc(exchange))) as? MichelsonPair
        val tokenPool = (storage?.left as? MichelsonInt)?.value
        val xtzPool = (storage?.right as? MichelsonInt)?.value
        if (tokenPool == null || xtzPool == null) {
            throw TezosError(TezosErrorType.RPC_ERROR, listOf(TezosError.errorOf("unexpected_storage")))
        }
        DexterPool(Mutez(xtzPool), tokenPool)
    }, executor)

    private fun <T> run(callback: ErrorObserver<in T>, work: () -> T) {
        CompletableFuture.supplyAsync({ work() }, executor).whenComplete { value, error ->
            if (error != null) callback.onError(failureOf(error)) else callback.onSuccess(value)
        }
    }

    /** Operations ready to send: counters from [counter] + 1, fees from the simulation. */
    private class Prepared(
        val branch: String,
        val counter: Long,
        val operations: List<Operation>,
        val errors: List<OperationError>
    )

    private fun prepare(
        requested: List<Operation>,
        source: String,
        signer: SignatureProvider,
        policy: FeesPolicy
    ): Prepared {
        val header = client.execute(HeaderRpc())
        val branch = (header["hash"] as JsonPrimitive).content
        val chainId = (header["chain_id"] as JsonPrimitive).content
        val counter = client.execute(ContractValueRpc(source, "counter"))?.toLong() ?: 0L
        val managerKey = client.execute(ContractValueRpc(source, "manager_key"))
        requested.filter { it.source.isBlank() }.forEach { it.source = source }
        val operations = if (managerKey == null && requested.none { it is RevealOperation }) {
            listOf<Operation>(RevealOperation(source, signer.publicKey, FeeCalculation.DEFAULT)) + requested
        } else {
            requested
        }

        val simulation = operationJson(branch, operations.mapIndexed { i, op ->
            contentJson(op, counter + 1 + i, Mutez.ZERO, SIMULATION_GAS, SIMULATION_STORAGE)
        }, Base58Check.encode(Prefix.EDSIG, ByteArray(64)))
        val result = client.execute(RunOperationRpc(buildJsonObject {
            put("operation", simulation)
            put("chain_id", JsonPrimitive(chainId))
        }.toString()))
        val contents = result["contents"] as? JsonArray ?: JsonArray(emptyList())

        val errors = mutableListOf<OperationError>()
        operations.forEachIndexed { i, op ->
            val metadata = (contents.getOrNull(i) as? JsonObject)?.get("metadata") as? JsonObject
            val results = listOfNotNull(metadata?.get("operation_result") as? JsonObject) +
                    ((metadata?.get("internal_operation_results") as? JsonArray)?.mapNotNull {
                        (it as? JsonObject)?.get("result") as? JsonObject
                    } ?: emptyList())
            var gas = 0L
            var storage = 0L
            results.forEach { r ->
                gas += r.number("consumed_gas") ?: ((r.number("consumed_milligas") ?: 0L) + 999) / 1000
                storage += (r.number("paid_storage_size_diff") ?: 0L) +
                        if ((r["allocated_destination_contract"] as? JsonPrimitive)?.content == "true") ALLOCATION_STORAGE else 0L
                if ((r["status"] as? JsonPrimitive)?.content != "applied") {
                    (r["errors"] as? JsonArray)?.forEach { e ->
                        IndexterClient.errorOf(e)?.let { errors.add(it) }
                    }
                }
            }
            val gasLimit = (gas + GAS_SAFETY).toInt()
            val size = contentJson(op, counter + 1 + i, Mutez(999_999), gasLimit, storage.toInt()).toString().length
            val fee = Mutez(MINIMAL_FEE + (gasLimit + 9) / 10 + size)
            val estimated = FeeCalculation(fee, gasLimit, storage.toInt(), Mutez(storage * COST_PER_BYTE))
            val configured = op.fees
            op.fees = if (policy is FeesPolicy.ConfiguredFeesPolicy) {
                FeeCalculation(
                    maxOf(estimated.fee, configured.fee),
                    maxOf(estimated.gasLimit, configured.gasLimit),
                    maxOf(estimated.storageLimit, configured.storageLimit),
                    estimated.burn
                )
            } else {
                estimated
            }
        }
        if (contents.isEmpty()) errors.add(TezosError.errorOf("empty_simulation"))
        return Prepared(branch, counter, operations, errors)
    }

    private fun inject(prepared: Prepared, signer: SignatureProvider): String {
        if (prepared.errors.isNotEmpty()) throw TezosError(TezosErrorType.FAILED_OPERATION, prepared.errors)
        val json = operationJson(prepared.branch, prepared.operations.mapIndexed { i, op ->
            contentJson(op, prepared.counter + 1 + i, op.fees.fee, op.fees.gasLimit, op.fees.storageLimit)
        }, null).toString()
        val forged = client.execute(ForgeRpc(json))
        val verified = verifierClient.execute(ForgeRpc(json))
        if (forged != verified || forged != json.toByteArray(Charsets.UTF_8).toHexString()) {
            throw TezosError(TezosErrorType.FORGE_MISMATCH, listOf(TezosError.errorOf("forge_mismatch")))
        }
        val bytes = forged.hexToBytes()
        val signature = signer.sign(Blake2b.hash(byteArrayOf(3) + bytes, 32))
        try {
            return client.execute(InjectionRpc(JsonPrimitive(forged + signature.toHexString()).toString()))
        } catch (e: TezosError) {
            if (e.errors?.any { it.type == "counter_in_the_past" || it.type == "counter_in_the_future" } == true) {
                throw TezosError(TezosErrorType.COUNTER, e.errors, e.exception)
            }
            throw e
        }
    }

    private fun operationJson(branch: String, contents: List<JsonElement>, signature: String?): JsonObject = buildJsonObject {
        put("branch", JsonPrimitive(branch))
        put("contents", JsonArray(contents))
        if (signature != null) put("signature", JsonPrimitive(signature))
    }

    private fun contentJson(op: Operation, counter: Long, fee: Mutez, gasLimit: Int, storageLimit: Int): JsonObject =
        buildJsonObject {
            put("kind", JsonPrimitive(op.kind.kind))
            put("source", JsonPrimitive(op.source))
            put("fee", JsonPrimitive(fee.toRawString()))
            put("counter", JsonPrimitive(counter.toString()))
            put("gas_limit", JsonPrimitive(gasLimit.toString()))
            put("storage_limit", JsonPrimitive(storageLimit.toString()))
            op.contentFields().forEach { (name, value) -> put(name, value) }
        }

    private fun JsonObject.number(name: String): Long? =
        (get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.let { BigInteger(it).toLong() }

    companion object {
        private const val SIMULATION_GAS = 1_040_000
        private const val SIMULATION_STORAGE = 60_000
        private const val GAS_SAFETY = 100L
        private const val ALLOCATION_STORAGE = 257L
        private const val COST_PER_BYTE = 250L
        private const val MINIMAL_FEE = 100L
    }
}
