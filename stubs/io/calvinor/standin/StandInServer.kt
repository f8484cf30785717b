// Stand-in for the outside services the wallet talks to: the Tezos node RPC and the verifier node,
// the TzKT and Better Call Dev indexer APIs, the CoinGecko rates API, the Baking Bad baker list, the
// DrareRa countries/currencies API and the Dexter indexer. One small loopback server (JDK
// com.sun.net.httpserver, HTTPS with a certificate made at start, plus plain HTTP) that answers every
// path from the in-memory Ledger. See /work/tools/server-api.md.
package io.calvinor.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.calvinor.standin.Ledger.Companion.str
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StandInServer @JvmOverloads constructor(
    private val requestedPort: Int = Integer.getInteger("standin.port", 0),
    private val requestedHttpPort: Int = Integer.getInteger("standin.httpPort", 0),
    val ledger: Ledger = Ledger(loadSeed())
) {
    private var https: HttpsServer? = null
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The bound HTTPS port (after start). */
    var port: Int = -1
        private set

    /** The bound plain-HTTP port (after start). */
    var httpPort: Int = -1
        private set

    val baseUrl: String get() = "https://127.0.0.1:$port"
    val httpBaseUrl: String get() = "http://127.0.0.1:$httpPort"

    /** Base URL of one service, e.g. url("node"), url("tzkt"), url("bcd") + "/v1". */
    fun url(service: String): String = "$baseUrl/$service"

    @Synchronized
    fun start(): StandInServer {
        if (https != null) return this
        val loopback = InetAddress.getByName("127.0.0.1")
        val pool = Executors.newFixedThreadPool(8) { r -> Thread(r, "standin-http").apply { isDaemon = true } }
        val secure = HttpsServer.create(InetSocketAddress(loopback, requestedPort), 0)
        secure.httpsConfigurator = HttpsConfigurator(StandInTls.serverContext)
        secure.createContext("/") { handle(it) }
        secure.executor = pool
        secure.start()
        val plain = HttpServer.create(InetSocketAddress(loopback, requestedHttpPort), 0)
        plain.createContext("/") { handle(it) }
        plain.executor = pool
        plain.start()
        https = secure; http = plain; executor = pool
        port = secure.address.port
        httpPort = plain.address.port
        return this
    }

    @Synchronized
    fun stop() {
        https?.stop(0); http?.stop(0); executor?.shutdownNow()
        https = null; http = null; executor = null
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private class Reply(val status: Int, val body: String)

    private fun json(element: JsonElement, status: Int = 200) = Reply(status, element.toString())
    private fun notFound(what: String) = Reply(404, buildJsonObject { put("error", "not found: $what") }.toString())
    private fun refused(id: String, kind: String = "permanent", with: String? = null) =
        Reply(400, buildJsonArray { add(errorJson(id, kind, with)) }.toString())

    /** A node error; a contract's FAILWITH string goes in "with" as Micheline. */
    private fun errorJson(id: String, kind: String, with: String?) = buildJsonObject {
        put("kind", kind); put("id", id)
        with?.let { put("with", buildJsonObject { put("string", it) }) }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val query = parseQuery(uri.rawQuery)
            val body = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)
            synchronized(ledger) { route(exchange.requestMethod, stripService(uri.path), query, body) }
        } catch (e: Exception) {
            Reply(500, buildJsonArray { add(buildJsonObject { put("kind", "temporary"); put("id", "standin.internal"); put("msg", e.toString()) }) }.toString())
        }
        val bytes = reply.body.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    /** A service prefix (/node, /tzkt, ...) is optional: every path is unique across the services. */
    private fun stripService(path: String): String {
        val first = path.trimStart('/').substringBefore('/')
        return if (first in SERVICES) "/" + path.trimStart('/').substringAfter('/', "") else path
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
        val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        val v = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        k to v
    } ?: emptyMap()

    private fun route(method: String, path: String, q: Map<String, String>, body: String): Reply {
        val p = path.trimEnd('/').split('/').drop(1)
        return when {
            p.take(2) == listOf("chains", "main") -> node(method, p.drop(2), body)
            p == listOf("injection", "operation") && method == "POST" -> inject(body)
            p == listOf("v1", "exchanges") -> exchanges()
            p.firstOrNull() == "v1" && p.getOrNull(1) in TZKT_ROOTS -> tzkt(p.drop(1), q)
            p.firstOrNull() == "v1" && p.getOrNull(1) in BCD_ROOTS -> bcd(p.drop(1))
            p.take(2) == listOf("api", "v3") -> coingecko(p.drop(2), q)
            p.take(2) == listOf("v2", "bakers") -> bakers(p.drop(2))
            p == listOf("v3", "countries") -> json(ledger.countries)
            p == listOf("v3", "currencies") -> json(ledger.currencies)
            else -> notFound(path)
        }
    }

    // ---------------------------------------------------------------- Tezos node RPC

    private fun node(method: String, p: List<String>, body: String): Reply {
        val state = ledger.state
        if (p == listOf("chain_id")) return json(JsonPrimitive(ledger.chainId))
        if (p.take(2) != listOf("blocks", "head")) return notFound(p.joinToString("/"))
        val rest = p.drop(2)
        when {
            rest.isEmpty() || rest == listOf("header") -> return json(buildJsonObject {
                put("hash", ledger.headHash); put("level", ledger.level); put("chain_id", ledger.chainId)
                put("protocol", ledger.protocol); put("timestamp", ledger.now())
                if (rest.isEmpty()) put("header", buildJsonObject { put("level", ledger.level); put("timestamp", ledger.now()) })
            })
            rest == listOf("hash") -> return json(JsonPrimitive(ledger.headHash))
            rest == listOf("protocols") -> return json(buildJsonObject { put("protocol", ledger.protocol); put("next_protocol", ledger.protocol) })
            rest == listOf("context", "constants") -> return json(buildJsonObject {
                // Only these five constants are returned, and their values are fixed. A real
                // node's context/constants RPC returns the protocol's full set of constants.
                put("hard_gas_limit_per_operation", "1040000"); put("hard_gas_limit_per_block", "5200000")
                put("hard_storage_limit_per_operation", "60000"); put("cost_per_byte", "250")
                put("origination_size", 257)
            })
            rest.take(2) == listOf("context", "contracts") && method == "GET" -> return contract(state, rest.getOrNull(2) ?: "", rest.drop(3))
            rest == listOf("helpers", "forge", "operations") && method == "POST" -> {
                val o = Json.parseToJsonElement(body).jsonObject
                // A real node's forge RPC returns the binary operation encoding as hex. This stub
                // instead returns the hex of the JSON text of branch and contents, and drops every
                // other key. Bytes forged here only make sense to this server's inject, which
                // reads them back as JSON.
                val canonical = JsonObject(linkedMapOf("branch" to (o["branch"] ?: JsonNull), "contents" to (o["contents"] ?: JsonArray(emptyList()))))
                return json(JsonPrimitive(TezosKeys.hex(canonical.toString().toByteArray(StandardCharsets.UTF_8))))
            }
            rest == listOf("helpers", "scripts", "run_operation") && method == "POST" -> {
                val o = Json.parseToJsonElement(body).jsonObject
                // A real run_operation request carries a chain_id next to the operation, and the
                // node checks it. Here the chain_id is ignored, and a body without an "operation"
                // wrapper is also accepted.
                val operation = o["operation"]?.jsonObject ?: o
                return json(simulate(operation["contents"]!!.jsonArray))
            }
        }
        return notFound(p.joinToString("/"))
    }

    private fun contract(state: Ledger.State, address: String, field: List<String>): Reply {
        val account = state.accounts[address]
        val pool = state.pools[address]
        val known = account != null || pool != null || state.tokens.containsKey(address)
        if (!TezosKeys.isAddress(address)) return refused("invalid_contract_notation")
        if (address.startsWith("KT1") && !known) return notFound(address)
        val balance = pool?.xtz ?: account?.balance ?: BigInteger.ZERO
        return when (field) {
            emptyList<String>() -> json(buildJsonObject {
                put("balance", balance.toString())
                account?.delegate?.let { put("delegate", it) }
                put("counter", (account?.counter ?: BigInteger.ZERO).toString())
            })
            listOf("balance") -> json(JsonPrimitive(balance.toString()))
            listOf("counter") -> json(JsonPrimitive((account?.counter ?: BigInteger.ZERO).toString()))
            listOf("manager_key") -> json(account?.publicKey?.let { JsonPrimitive(it) } ?: JsonNull)
            listOf("delegate") -> account?.delegate?.let { json(JsonPrimitive(it)) } ?: notFound("delegate of $address")
            listOf("storage") -> pool?.let {
                json(Ledger.pair(Ledger.intOf(it.tokens), Ledger.intOf(it.xtz)))
            } ?: state.tokens[address]?.let { token ->
                json(Ledger.intOf(token.balances.values.fold(BigInteger.ZERO, BigInteger::add)))
            } ?: notFound("storage of $address")
            else -> notFound(field.joinToString("/"))
        }
    }

    private fun simulate(contents: JsonArray): JsonElement {
        val outcome = ledger.apply(contents, commit = false)
        return buildJsonObject {
            put("contents", buildJsonArray {
                contents.forEachIndexed { index, element ->
                    val status = outcome.statuses[index]
                    val effect = outcome.effects[index]
                    add(JsonObject(element.jsonObject + ("metadata" to buildJsonObject {
                        // The balance_updates list is always empty here. A real node lists the fee
                        // and storage-burn updates for each operation in the simulation result.
                        put("balance_updates", JsonArray(emptyList()))
                        put("operation_result", result(status, effect, if (status == "failed") outcome.errors else emptyList()))
                        effect?.internals?.takeIf { it.isNotEmpty() }?.let { internals ->
                            put("internal_operation_results", buildJsonArray {
                                internals.forEachIndexed { nonce, internal ->
                                    add(buildJsonObject {
                                        put("kind", "transaction"); put("source", internal.sender); put("nonce", nonce)
                                        put("amount", internal.amount.toString()); put("destination", internal.target)
                                        internal.entrypoint?.let { e -> put("parameters", buildJsonObject { put("entrypoint", e); put("value", internal.value ?: JsonNull) }) }
                                        // Every internal operation gets the outer operation's
                                        // status with zero gas and zero storage. A real node
                                        // reports each internal operation's own result and
                                        // consumption.
                                        put("result", result(status, Ledger.Effect(0, 0), emptyList()))
                                    })
                                }
                            })
                        }
                    })))
                }
            })
        }
    }

    private fun result(status: String, effect: Ledger.Effect?, errors: List<Ledger.Refusal>) = buildJsonObject {
        put("status", status)
        if (effect != null) {
            put("consumed_gas", effect.gas.toString())
            put("consumed_milligas", (effect.gas * 1000).toString())
            put("paid_storage_size_diff", effect.storage.toString())
            if (effect.allocated) put("allocated_destination_contract", true)
        }
        if (errors.isNotEmpty()) put("errors", buildJsonArray {
            errors.forEach { e -> add(errorJson(e.id, e.kind, e.with)) }
        })
    }

    private fun inject(body: String): Reply {
        val signed = try { TezosKeys.unhex(Json.parseToJsonElement(body).jsonPrimitive.content) } catch (e: Exception) { return refused("invalid_hex") }
        if (signed.size <= 64) return refused("invalid_operation")
        val forged = signed.copyOf(signed.size - 64)
        val signature = signed.copyOfRange(signed.size - 64, signed.size)
        // The forged part (everything before the last 64 signature bytes) is read as UTF-8 JSON,
        // matching what this stub's forge RPC produces. A real node decodes the binary operation
        // encoding, so binary-forged operations are refused here as invalid_operation.
        val operation = try { Json.parseToJsonElement(forged.toString(StandardCharsets.UTF_8)).jsonObject } catch (e: Exception) { return refused("invalid_operation") }
        val contents = operation["contents"]?.jsonArray?.takeIf { it.isNotEmpty() } ?: return refused("invalid_operation")
        val source = contents[0].jsonObject.str("source") ?: return refused("invalid_operation")
        if (contents.any { it.jsonObject.str("source") != source }) return refused("invalid_operation")
        val key = ledger.state.accounts[source]?.publicKey
            ?: contents.firstOrNull { it.jsonObject.str("kind") == "reveal" }?.jsonObject?.str("public_key")
            ?: return refused("unrevealed_key")
        if (TezosKeys.addressOfKey(key) != source || !TezosKeys.verify(key, forged, signature)) return refused("signature")
        val hash = TezosKeys.encode(TezosKeys.OPERATION, TezosKeys.blake2b(32, signed))
        val outcome = ledger.apply(contents, commit = true)
        if (!outcome.applied) {
            ledger.recordRefused(hash, contents, outcome)
            val error = outcome.errors.first()
            return refused(error.id, error.kind, error.with)
        }
        ledger.record(hash, contents, outcome)
        return json(JsonPrimitive(hash))
    }

    // ---------------------------------------------------------------- TzKT

    private fun tzkt(p: List<String>, q: Map<String, String>): Reply {
        val state = ledger.state
        return when {
            p == listOf("head") -> json(buildJsonObject {
                put("level", ledger.level); put("hash", ledger.headHash); put("protocol", ledger.protocol)
                put("timestamp", ledger.now()); put("chainId", ledger.chainId)
            })
            p.firstOrNull() == "accounts" && p.size == 2 -> json(tzktAccount(state, p[1]))
            p.firstOrNull() == "accounts" && p.getOrNull(2) == "balance" ->
                json(JsonPrimitive((state.pools[p[1]]?.xtz ?: state.accounts[p[1]]?.balance ?: BigInteger.ZERO).toLong()))
            p.firstOrNull() == "accounts" && p.getOrNull(2) == "operations" -> {
                val address = p[1]
                json(page(ledger.operations.filter { involves(it, address) }.filter { filters(it, q) }, q))
            }
            p.firstOrNull() == "operations" && p.size == 2 && p[1].length == 51 && p[1].startsWith("o") ->
                json(JsonArray(ledger.operations.filter { it.str("hash") == p[1] }))
            p.firstOrNull() == "operations" && p.size == 2 -> {
                val type = p[1].removeSuffix("s")
                json(page(ledger.operations.filter { it.str("type") == type }.filter { filters(it, q) }, q))
            }
            p == listOf("tokens", "transfers") -> json(page(ledger.transfers.filter { filters(it, q) }, q))
            p == listOf("tokens", "balances") -> json(buildJsonArray {
                state.tokens.values.forEach { token ->
                    token.balances.forEach { (owner, amount) ->
                        val wanted = q["account"] ?: q["account.eq"]
                        if ((wanted == null || wanted == owner) && (q["token.contract"] ?: token.address) == token.address)
                            add(buildJsonObject {
                                put("id", (owner + token.address).hashCode().toLong() and 0xffffffL)
                                put("account", ledger.alias(owner)); put("token", ledger.tokenJson(token))
                                put("balance", amount.toString())
                            })
                    }
                }
            })
            else -> notFound(p.joinToString("/"))
        }
    }

    private fun tzktAccount(state: Ledger.State, address: String): JsonObject {
        val account = state.accounts[address]
        val count = ledger.operations.count { involves(it, address) }
        return buildJsonObject {
            when {
                state.pools.containsKey(address) || state.tokens.containsKey(address) -> {
                    put("type", "contract"); put("address", address); put("alias", ledger.alias(address)["alias"] ?: JsonNull)
                    put("kind", "smart_contract")
                    put("balance", (state.pools[address]?.xtz ?: account?.balance ?: BigInteger.ZERO).toLong())
                }
                account == null -> { put("type", "empty"); put("address", address); put("counter", 0) }
                else -> {
                    put("type", if (address in ledger.bakerAddresses) "delegate" else "user")
                    put("address", address); put("alias", ledger.alias(address)["alias"] ?: JsonNull)
                    put("publicKey", account.publicKey); put("revealed", account.publicKey != null)
                    put("balance", account.balance.toLong()); put("counter", account.counter.toLong())
                    put("delegate", account.delegate?.let { d -> JsonObject(ledger.alias(d) + ("active" to JsonPrimitive(true))) } ?: JsonNull)
                    put("numTransactions", count)
                    put("tokenBalancesCount", state.tokens.values.count { it.balanceOf(address).signum() > 0 })
                }
            }
        }
    }

    private fun involves(op: JsonObject, address: String) = listOf("sender", "target", "initiator", "newDelegate", "prevDelegate")
        .any { (op[it] as? JsonObject)?.str("address") == address }

    /** TzKT query filters: type, field=, field.eq/ne/gt/lt/in, anyof.a.b=, timestamp.gt. */
    private fun filters(op: JsonObject, q: Map<String, String>): Boolean = q.all { (key, value) ->
        val parts = key.split('.')
        when {
            key in PAGING -> true
            key == "type" -> op.str("type") in value.split(',')
            parts[0] == "anyof" -> parts.drop(1).dropLastWhile { it == "eq" }.any { field(op, it) == value }
            else -> {
                val mode = if (parts.size > 1 && parts.last() in MODES) parts.last() else "eq"
                val name = if (mode == "eq" && parts.last() != "eq") key else parts.dropLast(1).joinToString(".")
                val actual = field(op, name)
                when (mode) {
                    "eq" -> actual == value
                    "ne" -> actual != value
                    "in" -> actual in value.split(',')
                    "gt", "ge", "lt", "le" -> compare(actual, value)?.let { c ->
                        when (mode) { "gt" -> c > 0; "ge" -> c >= 0; "lt" -> c < 0; else -> c <= 0 }
                    } ?: false
                    else -> true
                }
            }
        }
    }

    private fun field(op: JsonObject, wanted: String): String? {
        val name = FIELD_ALIASES[wanted] ?: wanted
        if (name == "parameter.from" || name == "parameter.to") {
            val value = (op["parameter"] as? JsonObject)?.get("value") ?: return null
            return try {
                if (name == "parameter.from") with(Ledger) { value.pairLeft().string() }
                else with(Ledger) { value.pairRight().pairLeft().string() }
            } catch (e: Ledger.Refusal) { null }
        }
        var current: JsonElement? = op
        for (part in name.split('.')) current = (current as? JsonObject)?.get(part)
        return when (current) {
            is JsonPrimitive -> current.content
            is JsonObject -> current.str("address")
            else -> null
        }
    }

    private fun compare(actual: String?, wanted: String): Int? {
        actual ?: return null
        val a = actual.toBigDecimalOrNull()
        val b = wanted.toBigDecimalOrNull()
        if (a != null && b != null) return a.compareTo(b)
        return try { Instant.parse(actual).compareTo(parseTime(wanted)) } catch (e: Exception) { actual.compareTo(wanted) }
    }

    private fun parseTime(value: String): Instant =
        if (value.length == 10) Instant.parse(value + "T00:00:00Z") else if (value.endsWith("Z")) Instant.parse(value) else Instant.parse(value + "Z")

    private fun page(items: List<JsonObject>, q: Map<String, String>): JsonArray {
        val ascending = q["sort"] == "0" || q["sort"] == "asc" || q.containsKey("sort.asc")
        var sorted = if (ascending) items.sortedBy { it["id"]!!.jsonPrimitive.content.toLong() } else items.sortedByDescending { it["id"]!!.jsonPrimitive.content.toLong() }
        q["lastId"]?.toLongOrNull()?.let { last ->
            sorted = sorted.filter { val id = it["id"]!!.jsonPrimitive.content.toLong(); if (ascending) id > last else id < last }
        }
        q["offset"]?.toIntOrNull()?.let { sorted = sorted.drop(it) }
        return JsonArray(sorted.take(q["limit"]?.toIntOrNull() ?: 100))
    }

    // ---------------------------------------------------------------- Better Call Dev

    private fun bcd(p: List<String>): Reply {
        val state = ledger.state
        return when {
            p.firstOrNull() == "account" && p.size >= 3 -> {
                val address = p[2]
                val balances = bcdBalances(state, address)
                when (p.getOrNull(3)) {
                    null -> json(buildJsonObject {
                        put("address", address); put("network", p[1])
                        put("balance", (state.accounts[address]?.balance ?: BigInteger.ZERO).toLong())
                        put("tx_count", ledger.operations.count { involves(it, address) })
                        put("last_action", ledger.operations.lastOrNull { involves(it, address) }?.str("timestamp") ?: ledger.now())
                        put("tokens", balances)
                    })
                    "token_balances" -> json(buildJsonObject { put("balances", balances); put("total", balances.size) })
                    else -> notFound(p.joinToString("/"))
                }
            }
            p.firstOrNull() == "opg" && p.size == 2 -> ledger.groups[p[1]]?.let { json(JsonArray(it)) } ?: notFound(p[1])
            else -> notFound(p.joinToString("/"))
        }
    }

    /** FA2 entries carry token_id; FA1.2 entries carry none. */
    private fun bcdBalances(state: Ledger.State, address: String) = buildJsonArray {
        state.tokens.values.filter { it.balanceOf(address).signum() > 0 }.forEach { token ->
            add(buildJsonObject {
                put("contract", token.address); put("network", ledger.network)
                if (token.standard == "fa2") put("token_id", token.tokenId.toLong())
                put("symbol", token.symbol); put("name", token.name); put("decimals", token.decimals)
                put("balance", token.balanceOf(address).toString())
            })
        }
    }

    // ---------------------------------------------------------------- CoinGecko, Baking Bad, Dexter indexer

    private fun coingecko(p: List<String>, q: Map<String, String>): Reply {
        val rates = ledger.rates
        return when (p) {
            listOf("exchange_rates") -> json(buildJsonObject { put("rates", rates) })
            listOf("simple", "price") -> {
                val xtz = rates["xtz"]?.jsonObject?.get("value")?.jsonPrimitive?.content?.toBigDecimal()
                    ?: return notFound("xtz rate")
                val ids = (q["ids"] ?: "tezos").split(',')
                val wanted = (q["vs_currencies"] ?: "usd").lowercase().split(',')
                json(buildJsonObject {
                    // Only the id "tezos" gets an entry; any other id in "ids" is silently left
                    // out. The real CoinGecko simple/price API answers for every coin id it knows.
                    // Prices are derived by dividing each currency's exchange_rates value by the
                    // xtz value. For example, usd 1.0 and xtz 0.5 give tezos.usd = 2.0.
                    ids.filter { it == "tezos" }.forEach { id ->
                        put(id, buildJsonObject {
                            wanted.forEach { code ->
                                rates[code]?.jsonObject?.get("value")?.jsonPrimitive?.content?.toBigDecimal()?.let {
                                    put(code, it.divide(xtz, 8, RoundingMode.HALF_UP).toDouble())
                                }
                            }
                        })
                    }
                })
            }
            else -> notFound(p.joinToString("/"))
        }
    }

    private fun bakers(p: List<String>): Reply {
        val state = ledger.state
        val list = ledger.bakers.map { seed ->
            val address = seed.str("address")!!
            val own = state.accounts[address]?.balance ?: BigInteger.ZERO
            val delegated = state.accounts.values.filter { it.delegate == address && it.address != address }
                .fold(BigInteger.ZERO) { sum, a -> sum + a.balance }
            val staking = BigDecimal(own + delegated).movePointLeft(6)
            val capacity = BigDecimal(own).movePointLeft(6).multiply(BigDecimal(10))
            JsonObject(seed + mapOf(
                "balance" to JsonPrimitive(BigDecimal(own).movePointLeft(6)),
                "stakingBalance" to JsonPrimitive(staking),
                "stakingCapacity" to JsonPrimitive(capacity),
                "freeSpace" to JsonPrimitive(capacity - staking),
                "delegators" to JsonPrimitive(state.accounts.values.count { it.delegate == address && it.address != address })
            ))
        }
        return when {
            p.isEmpty() -> json(JsonArray(list))
            else -> list.firstOrNull { it.str("address") == p[0] }?.let { json(it) } ?: notFound(p[0])
        }
    }

    /** Dexter indexer: the exchanges (pool contract of each token), from the ledger. */
    private fun exchanges(): Reply = json(buildJsonArray {
        ledger.state.pools.values.forEach { pool ->
            add(buildJsonObject {
                put("tokenAddress", pool.token); put("exchangeAddress", pool.address)
                put("symbol", ledger.state.tokens[pool.token]?.symbol)
            })
        }
    })

    companion object {
        private val SERVICES = setOf("node", "verifier", "tzkt", "bcd", "coingecko", "bakingbad", "drarera", "indexter")
        /** TzKT filter names that stand for a path into the operation (FA1.2 transfer parameters are Micheline). */
        private val FIELD_ALIASES = mapOf("entrypoint" to "parameter.entrypoint")
        private val TZKT_ROOTS = setOf("head", "accounts", "operations", "tokens")
        private val BCD_ROOTS = setOf("account", "opg")
        private val PAGING = setOf("limit", "offset", "lastId", "sort", "sort.asc", "sort.desc", "micheline", "select", "quote", "apiKey")
        private val MODES = setOf("eq", "ne", "gt", "ge", "lt", "le", "in")

        /**
         * The seed data: the file named by the system property standin.seed, else the class path
         * resource io/calvinor/standin/standin-seed.json, else stubs/io/calvinor/standin/standin-seed.json
         * under the working directory or one of its parents.
         */
        @JvmStatic
        fun loadSeed(): JsonObject {
            val text = System.getProperty("standin.seed")?.let { File(it).readText() }
                ?: StandInServer::class.java.getResourceAsStream("/io/calvinor/standin/standin-seed.json")?.use { it.readBytes().toString(StandardCharsets.UTF_8) }
                ?: generateSequence(File("").absoluteFile) { it.parentFile }
                    .map { File(it, "stubs/io/calvinor/standin/standin-seed.json") }
                    .firstOrNull { it.isFile }?.readText()
                ?: throw IllegalStateException("stand-in seed file not found (set -Dstandin.seed=FILE)")
            return Json.parseToJsonElement(text).jsonObject
        }

        /** Makes this JVM trust the stand-in's certificate (see StandInTls.install). */
        @JvmStatic
        fun installTrust() = StandInTls.install()

        /** Runs the server alone: prints its URLs and the seeded accounts, then serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start()
            println("stand-in server: ${server.baseUrl}  (plain HTTP ${server.httpBaseUrl})")
            println("trust store: ${StandInTls.trustStoreFile} (password ${StandInTls.PASSWORD}, PKCS12)")
            server.ledger.seededAccounts.forEach { println(it) }
            Thread.currentThread().join()
        }
    }
}
