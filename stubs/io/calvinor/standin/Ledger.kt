// Stand-in for the state of the Tezos chain behind the node, the indexers (TzKT, Better Call Dev),
// the Dexter contracts and the price/baker/buy services: one in-memory ledger that the stand-in
// server reads every reply from, and that injected operations change once their signature is checked.
package io.calvinor.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigInteger
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class Ledger(seed: JsonObject) {

    class Account(val address: String, var balance: BigInteger, var counter: BigInteger,
                  var publicKey: String?, var delegate: String?) {
        fun copy() = Account(address, balance, counter, publicKey, delegate)
    }

    class Token(val address: String, val name: String, val symbol: String, val decimals: Int,
                val standard: String, val tokenId: BigInteger,
                val balances: MutableMap<String, BigInteger>,
                val allowances: MutableMap<String, BigInteger>) {
        fun copy() = Token(address, name, symbol, decimals, standard, tokenId, LinkedHashMap(balances), LinkedHashMap(allowances))
        fun balanceOf(owner: String): BigInteger = balances[owner] ?: BigInteger.ZERO
    }

    class Pool(val address: String, val token: String, var xtz: BigInteger, var tokens: BigInteger) {
        fun copy() = Pool(address, token, xtz, tokens)
    }

    class State(val accounts: MutableMap<String, Account>, val tokens: MutableMap<String, Token>,
                val pools: MutableMap<String, Pool>) {
        fun copy() = State(
            accounts.mapValuesTo(LinkedHashMap()) { it.value.copy() },
            tokens.mapValuesTo(LinkedHashMap()) { it.value.copy() },
            pools.mapValuesTo(LinkedHashMap()) { it.value.copy() }
        )

        fun account(address: String) = accounts.getOrPut(address) {
            Account(address, BigInteger.ZERO, BigInteger.ZERO, null, null)
        }
    }

    /** Thrown while applying one content: a Tezos error id (see PROTOCOL.md), and a contract's FAILWITH string. */
    class Refusal(val id: String, val kind: String = "permanent", val with: String? = null) : Exception(id)

    /** What applying one content did: gas, storage, the internal operations and token moves. */
    class Effect(val gas: Long, val storage: Long, val allocated: Boolean = false,
                 val internals: List<Internal> = emptyList(), val transfers: List<Transfer> = emptyList(),
                 val previousDelegate: String? = null)

    class Internal(val sender: String, val target: String, val amount: BigInteger,
                   val entrypoint: String?, val value: JsonElement?)

    class Transfer(val token: String, val from: String?, val to: String?, val amount: BigInteger)

    /** Result of applying a batch: per-content statuses, errors of the failing content. */
    class Outcome(val statuses: List<String>, val effects: List<Effect?>, val errors: List<Refusal>) {
        val applied get() = errors.isEmpty()
    }

    var state: State
    val bakers: List<JsonObject>
    val bakerAddresses: Set<String>
    val rates: JsonObject
    val prices: JsonObject
    val countries: JsonArray
    val currencies: JsonArray
    val chainId: String
    val protocol: String
    val network: String
    val seededAccounts = ArrayList<JsonObject>()
    var level = 1L
    private var nextId = 1000L
    private var clock: Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    /** The time of the seed's past operation being applied (deadlines are checked against it). */
    private var replayAt: Instant? = null

    /** TzKT operations (newest last), TzKT token transfers, and BCD operation groups by hash. */
    val operations = ArrayList<JsonObject>()
    val transfers = ArrayList<JsonObject>()
    val groups = LinkedHashMap<String, List<JsonObject>>()

    init {
        network = seed.str("network") ?: "florencenet"
        // Without seeded values, the chain id and protocol hash are built from a hash of the
        // network name. They differ from the ones a real Tezos network of that name reports.
        chainId = seed.str("chainId") ?: TezosKeys.encode(TezosKeys.CHAIN_ID, TezosKeys.blake2b(4, network.toByteArray()))
        protocol = seed.str("protocol") ?: TezosKeys.encode(TezosKeys.PROTOCOL, TezosKeys.blake2b(32, network.toByteArray()))
        val accounts = LinkedHashMap<String, Account>()
        val tokens = LinkedHashMap<String, Token>()
        val pools = LinkedHashMap<String, Pool>()
        seed["tokens"]?.jsonArray?.forEach { element ->
            val t = element.jsonObject
            val address = t.str("address")!!
            tokens[address] = Token(address, t.str("name") ?: "", t.str("symbol") ?: "", t.str("decimals")?.toInt() ?: 0,
                t.str("standard") ?: "fa1.2", BigInteger(t.str("tokenId") ?: "0"), LinkedHashMap(), LinkedHashMap())
        }
        seed["dexterPools"]?.jsonArray?.forEach { element ->
            val p = element.jsonObject
            val pool = Pool(p.str("address")!!, p.str("token")!!, BigInteger(p.str("xtzPool")!!), BigInteger(p.str("tokenPool")!!))
            pools[pool.address] = pool
            tokens[pool.token]?.balances?.put(pool.address, pool.tokens)
        }
        val bakerList = ArrayList<JsonObject>()
        seed["bakers"]?.jsonArray?.forEach { element ->
            val b = element.jsonObject
            val address = b.str("address")!!
            accounts[address] = Account(address, BigInteger(b.str("balance") ?: "0"), BigInteger.ZERO, null, address)
            bakerList.add(b)
        }
        bakers = bakerList
        bakerAddresses = bakerList.map { it.str("address")!! }.toSet()
        seed["accounts"]?.jsonArray?.forEach { element ->
            val a = element.jsonObject
            val key = a.str("mnemonic")?.let {
                if (a.str("path") == "none") TezosKeys.fromMnemonicSeed(it, a.str("passphrase") ?: "")
                else TezosKeys.fromMnemonic(it, a.str("passphrase") ?: "")
            }
            val address = key?.address ?: a.str("address")!!
            val revealed = a["revealed"]?.jsonPrimitive?.contentOrNull == "true"
            accounts[address] = Account(address, BigInteger(a.str("balance") ?: "0"), BigInteger(a.str("counter") ?: "0"),
                if (revealed) key?.edpk else null, a.str("delegate"))
            a["tokens"]?.jsonObject?.forEach { (contract, amount) ->
                tokens[contract]?.balances?.put(address, BigInteger(amount.jsonPrimitive.content))
            }
            seededAccounts.add(buildJsonObject {
                put("name", a.str("name")); put("address", address)
                key?.let { put("publicKey", it.edpk); put("secretKey", it.edsk) }
                put("mnemonic", a.str("mnemonic"))
            })
        }
        state = State(accounts, tokens, pools)
        rates = seed["rates"]?.jsonObject ?: JsonObject(emptyMap())
        prices = seed["prices"]?.jsonObject ?: JsonObject(emptyMap())
        countries = seed["countries"]?.jsonArray ?: JsonArray(emptyList())
        currencies = seed["currencies"]?.jsonArray ?: JsonArray(emptyList())
        val names = seededAccounts.associate { it.str("name") to it.str("address")!! }
        seed["history"]?.jsonArray?.forEach { replay(it.jsonObject) { name -> name?.let { names[it] ?: it } } }
    }

    /**
     * Applies and records one past operation of the seed ("history"): accounts by seed name or
     * address, amounts in mutez or raw token units, its time "daysAgo" days before now.
     */
    private fun replay(entry: JsonObject, address: (String?) -> String?) {
        val source = address(entry.str("from"))!!
        val at = clock.minus(entry.str("daysAgo")!!.toLong(), ChronoUnit.DAYS)
        val content = buildJsonObject {
            put("source", source); put("fee", entry.str("fee") ?: "0")
            put("counter", (state.account(source).counter + BigInteger.ONE).toString())
            put("gas_limit", "60000"); put("storage_limit", "300")
            val token = entry.str("token")
            val pool = entry.str("swap")
            when {
                entry.containsKey("delegate") -> { put("kind", "delegation"); put("delegate", address(entry.str("delegate"))) }
                token != null -> {
                    put("kind", "transaction"); put("amount", "0"); put("destination", token)
                    put("parameters", buildJsonObject {
                        put("entrypoint", "transfer")
                        put("value", pair(str(source), pair(str(address(entry.str("to"))!!), intOf(BigInteger(entry.str("amount")!!)))))
                    })
                }
                pool != null -> {
                    put("kind", "transaction"); put("amount", entry.str("amount")); put("destination", pool)
                    put("parameters", buildJsonObject {
                        put("entrypoint", "xtzToToken")
                        put("value", pair(str(source), pair(intOf(BigInteger(entry.str("minOut") ?: "1")),
                            str(DateTimeFormatter.ISO_INSTANT.format(at.plus(20, ChronoUnit.MINUTES))))))
                    })
                }
                else -> { put("kind", "transaction"); put("amount", entry.str("amount")); put("destination", address(entry.str("to"))) }
            }
        }
        val contents = JsonArray(listOf(content))
        replayAt = at
        val outcome = apply(contents, commit = true)
        replayAt = null
        check(outcome.applied) { "seed history: ${outcome.errors.first().id} in $entry" }
        val hash = TezosKeys.encode(TezosKeys.OPERATION, TezosKeys.blake2b(32, contents.toString().toByteArray()))
        record(hash, contents, outcome, at)
    }

    val headHash: String get() = TezosKeys.encode(TezosKeys.BLOCK, TezosKeys.blake2b(32, "$chainId/$level".toByteArray()))

    fun now(): String = DateTimeFormatter.ISO_INSTANT.format(clock)

    private fun tick() {
        val current = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        clock = if (current.isAfter(clock)) current else clock.plusSeconds(1)
        // Each recorded operation gets a block of its own here, so the level rises by one for each
        // operation and the clock moves by at least a second. On Tezos, blocks are baked on their
        // own schedule and one block carries many operations.
        level++
    }

    // ---------------------------------------------------------------- applying operations

    /**
     * Applies the contents of one operation in order on a copy of the state; the copy replaces the
     * state only when [commit] is set and every content applied. A failing content stops the batch:
     * it is "failed", those before it "backtracked", those after it "skipped".
     */
    @Synchronized
    fun apply(contents: JsonArray, commit: Boolean): Outcome {
        val work = state.copy()
        val statuses = ArrayList<String>()
        val effects = ArrayList<Effect?>()
        var error: Refusal? = null
        for (element in contents) {
            if (error != null) { statuses.add("skipped"); effects.add(null); continue }
            try {
                effects.add(applyOne(work, element.jsonObject))
                statuses.add("applied")
            } catch (e: Refusal) {
                error = e
                statuses.add("failed"); effects.add(null)
            } catch (e: RuntimeException) {
                error = Refusal("invalid_syntactic_constant")
                statuses.add("failed"); effects.add(null)
            }
        }
        if (error != null) {
            for (i in statuses.indices) if (statuses[i] == "applied") statuses[i] = "backtracked"
            return Outcome(statuses, effects, listOf(error))
        }
        if (commit) state = work
        return Outcome(statuses, effects, emptyList())
    }

    private fun applyOne(work: State, content: JsonObject): Effect {
        val kind = content.str("kind") ?: throw Refusal("invalid_syntactic_constant")
        val source = content.str("source") ?: throw Refusal("invalid_syntactic_constant")
        val account = work.accounts[source] ?: throw Refusal("empty_implicit_contract")
        val counter = BigInteger(content.str("counter") ?: "0")
        val expected = account.counter + BigInteger.ONE
        if (counter < expected) throw Refusal("counter_in_the_past", "temporary")
        if (counter > expected) throw Refusal("counter_in_the_future", "temporary")
        val fee = BigInteger(content.str("fee") ?: "0")
        if (account.balance < fee) throw Refusal("balance_too_low", "temporary")
        // The fee only leaves the source here and no one receives it. On Tezos the fee is paid to
        // the baker of the block.
        account.balance -= fee
        account.counter = counter
        if (kind == "reveal") {
            if (account.publicKey != null) throw Refusal("previously_revealed_key")
            val key = content.str("public_key") ?: throw Refusal("invalid_syntactic_constant")
            if (TezosKeys.addressOfKey(key) != source) throw Refusal("inconsistent_hash")
            account.publicKey = key
            return Effect(1000, 0)
        }
        if (account.publicKey == null) throw Refusal("unrevealed_key")
        return when (kind) {
            "transaction" -> transaction(work, account, content).also { burn(account, it) }
            "delegation" -> delegation(account, content.str("delegate"))
            else -> throw Refusal("invalid_syntactic_constant")
        }
    }

    /** Burns what the operation paid for in storage, as a node does: 250 mutez a byte, 257 bytes for a new account. */
    private fun burn(account: Account, effect: Effect) {
        val cost = BigInteger.valueOf((effect.storage + if (effect.allocated) 257 else 0) * 250)
        if (account.balance < cost) throw Refusal("cannot_pay_storage_fee")
        account.balance -= cost
    }

    private fun delegation(account: Account, delegate: String?): Effect {
        if (delegate == account.delegate) throw Refusal("delegate.unchanged")
        if (delegate != null && delegate !in bakerAddresses) throw Refusal("unregistered_delegate")
        if (account.address in bakerAddresses) throw Refusal("no_deletion")
        val previous = account.delegate
        account.delegate = delegate
        return Effect(1000, 0, previousDelegate = previous)
    }

    private fun transaction(work: State, account: Account, content: JsonObject): Effect {
        val amount = BigInteger(content.str("amount") ?: "0")
        val destination = content.str("destination") ?: throw Refusal("invalid_syntactic_constant")
        if (!TezosKeys.isAddress(destination)) throw Refusal("invalid_contract_notation")
        if (account.balance < amount) throw Refusal("balance_too_low", "temporary")
        val parameters = content["parameters"]?.takeIf { it !is JsonNull }?.jsonObject
        val entrypoint = parameters?.str("entrypoint") ?: "default"
        val value = parameters?.get("value")
        account.balance -= amount
        if (destination.startsWith("tz")) {
            if (entrypoint != "default") throw Refusal("script_rejected")
            val target = work.accounts[destination]
            val allocated = target == null || (target.balance.signum() == 0 && target.counter.signum() == 0 && target.publicKey == null)
            work.account(destination).balance += amount
            return Effect(1427, 0, allocated)
        }
        work.pools[destination]?.let { return dexter(work, account, it, amount, entrypoint, value) }
        val token = work.tokens[destination] ?: run {
            if (!work.accounts.containsKey(destination)) throw Refusal("non_existing_contract")
            work.account(destination).balance += amount
            return Effect(1427, 0)
        }
        work.account(destination).balance += amount
        return when (entrypoint) {
            "transfer" -> tokenTransfer(token, account.address, value ?: throw Refusal("script_rejected"))
            "approve" -> {
                if (token.standard != "fa1.2") throw Refusal("script_rejected")
                val spender = (value ?: throw Refusal("script_rejected")).pairLeft().string()
                val allowance = value.pairRight().int()
                val keyName = "${account.address}/$spender"
                val current = token.allowances[keyName] ?: BigInteger.ZERO
                // FA1.2: an allowance is changed only from or to zero
                if (current.signum() > 0 && allowance.signum() > 0) throw Refusal("script_rejected", with = "UnsafeAllowanceChange")
                token.allowances[keyName] = allowance
                Effect(12000, if (current.signum() == 0 && allowance.signum() > 0) 67 else 0)
            }
            else -> throw Refusal("script_rejected")
        }
    }

    private fun tokenTransfer(token: Token, sender: String, value: JsonElement): Effect {
        val moves = ArrayList<Transfer>()
        if (token.standard == "fa2") {
            for (item in value.list()) {
                val from = item.pairLeft().string()
                for (tx in item.pairRight().list()) {
                    val to = tx.pairLeft().string()
                    val id = tx.pairRight().pairLeft().int()
                    val amount = tx.pairRight().pairRight().int()
                    // A wrong token id fails here with no FAILWITH string. A TZIP-12 contract
                    // fails with FA2_TOKEN_UNDEFINED.
                    if (id != token.tokenId) throw Refusal("script_rejected")
                    moves.add(Transfer(token.address, from, to, amount))
                }
            }
        } else {
            moves.add(Transfer(token.address, value.pairLeft().string(), value.pairRight().pairLeft().string(), value.pairRight().pairRight().int()))
        }
        var storage = 0L
        for (move in moves) {
            val from = move.from!!
            val to = move.to!!
            if (!TezosKeys.isAddress(to) || move.amount.signum() < 0) throw Refusal("script_rejected")
            // For fa2 tokens too, a sender other than the owner needs an allowance, and approve
            // accepts only fa1.2 tokens. TZIP-12 contracts check operators instead and fail with
            // FA2_NOT_OPERATOR.
            if (from != sender) {
                val keyName = "$from/$sender"
                val allowance = token.allowances[keyName] ?: BigInteger.ZERO
                if (allowance < move.amount) throw Refusal("script_rejected", with = "NotEnoughAllowance")
                token.allowances[keyName] = allowance - move.amount
            }
            // fa2 tokens get the same NotEnoughBalance string here. TZIP-12 contracts fail with
            // FA2_INSUFFICIENT_BALANCE.
            if (token.balanceOf(from) < move.amount) throw Refusal("script_rejected", with = "NotEnoughBalance")
            if (!token.balances.containsKey(to)) storage += 67
            token.balances[from] = token.balanceOf(from) - move.amount
            token.balances[to] = token.balanceOf(to) + move.amount
        }
        // The gas of a token move is a fixed 15000 each, and a swap adds a fixed 35000 or 45000. A
        // node reports the gas the contract's script actually consumed.
        return Effect(15000L * moves.size, storage, transfers = moves)
    }

    /** Dexter: x*y=k with a 0.3 % fee kept in the pool. */
    private fun dexter(work: State, account: Account, pool: Pool, amount: BigInteger, entrypoint: String, value: JsonElement?): Effect {
        val token = work.tokens[pool.token] ?: throw Refusal("script_rejected")
        value ?: throw Refusal("script_rejected")
        when (entrypoint) {
            "xtzToToken" -> {
                val to = value.pairLeft().string()
                val minTokens = value.pairRight().pairLeft().int()
                checkDeadline(value.pairRight().pairRight())
                if (amount.signum() <= 0) throw Refusal("script_rejected", with = "tokens_bought_zero")
                val out = amount * FEE_KEPT * pool.tokens / (pool.xtz * FEE_BASE + amount * FEE_KEPT)
                if (out.signum() <= 0 || out >= pool.tokens) throw Refusal("script_rejected", with = "tokens_bought_zero")
                if (out < minTokens) throw Refusal("script_rejected", with = "min_out_not_met")
                pool.xtz += amount
                val call = JsonArray(listOf(pair(str(pool.address), pair(str(to), intOf(out)))))
                val transferValue = if (token.standard == "fa2") JsonArray(listOf(pair(str(pool.address),
                    JsonArray(listOf(pair(str(to), pair(intOf(token.tokenId), intOf(out)))))))) else call[0]
                val effect = tokenTransfer(token, pool.address, transferValue)
                pool.tokens = token.balanceOf(pool.address)
                return Effect(35000 + effect.gas, effect.storage,
                    internals = listOf(Internal(pool.address, token.address, BigInteger.ZERO, "transfer", transferValue)),
                    transfers = effect.transfers)
            }
            "tokenToXtz" -> {
                val owner = value.pairLeft().pairLeft().string()
                val to = value.pairLeft().pairRight().string()
                val sold = value.pairRight().pairLeft().int()
                val minXtz = value.pairRight().pairRight().pairLeft().int()
                checkDeadline(value.pairRight().pairRight().pairRight())
                if (amount.signum() != 0 || sold.signum() <= 0) throw Refusal("script_rejected")
                val out = sold * FEE_KEPT * pool.xtz / (pool.tokens * FEE_BASE + sold * FEE_KEPT)
                if (out.signum() <= 0 || out >= pool.xtz) throw Refusal("script_rejected", with = "tokens_bought_zero")
                if (out < minXtz) throw Refusal("script_rejected", with = "min_out_not_met")
                val transferValue = if (token.standard == "fa2") JsonArray(listOf(pair(str(owner),
                    JsonArray(listOf(pair(str(pool.address), pair(intOf(token.tokenId), intOf(sold)))))))) else
                    pair(str(owner), pair(str(pool.address), intOf(sold)))
                val effect = tokenTransfer(token, pool.address, transferValue)
                pool.tokens = token.balanceOf(pool.address)
                pool.xtz -= out
                work.account(to).balance += out
                return Effect(45000 + effect.gas, effect.storage, internals = listOf(
                    Internal(pool.address, token.address, BigInteger.ZERO, "transfer", transferValue),
                    Internal(pool.address, to, out, null, null)
                ), transfers = effect.transfers)
            }
            else -> throw Refusal("script_rejected")
        }
    }

    private fun checkDeadline(value: JsonElement) {
        val o = value.jsonObject
        val deadline = o.str("int")?.let { Instant.ofEpochSecond(it.toLong()) }
            ?: o.str("string")?.let { text -> text.toLongOrNull()?.let { Instant.ofEpochSecond(it) } ?: Instant.parse(text) }
            ?: throw Refusal("script_rejected")
        // The deadline is compared with the wall clock, or with the replayed time, not with the
        // block timestamp. On Tezos a contract's NOW gives the timestamp of the block that
        // includes the operation.
        if (deadline.isBefore(replayAt ?: Instant.now())) throw Refusal("script_rejected", with = "deadline_passed")
    }

    // ---------------------------------------------------------------- history

    /** Records an injected (applied) operation in the TzKT and BCD views. */
    @Synchronized
    fun record(hash: String, contents: JsonArray, outcome: Outcome, at: Instant? = null) {
        tick()
        val block = headHash
        val time = at?.let { DateTimeFormatter.ISO_INSTANT.format(it) } ?: now()
        val group = ArrayList<JsonObject>()
        contents.forEachIndexed { index, element ->
            val c = element.jsonObject
            val effect = outcome.effects[index] ?: Effect(0, 0)
            val id = nextId++
            val kind = c.str("kind")!!
            val source = c.str("source")!!
            val tzkt = buildJsonObject {
                put("type", kind); put("id", id); put("level", level); put("timestamp", time); put("block", block)
                put("hash", hash); put("counter", c.str("counter")?.toLong())
                put("sender", alias(source))
                put("gasLimit", c.str("gas_limit")?.toLong()); put("gasUsed", effect.gas)
                put("bakerFee", c.str("fee")?.toLong())
                when (kind) {
                    "transaction" -> {
                        put("storageLimit", c.str("storage_limit")?.toLong()); put("storageUsed", effect.storage)
                        // Both fees are reported as 0, even when burn took mutez for storage or a
                        // new account. TzKT reports the mutez actually burned in storageFee and
                        // allocationFee.
                        put("storageFee", 0); put("allocationFee", 0)
                        put("target", alias(c.str("destination")!!)); put("amount", c.str("amount")?.toLong() ?: 0)
                        c["parameters"]?.takeIf { it !is JsonNull }?.jsonObject?.let {
                            put("parameter", buildJsonObject { put("entrypoint", it.str("entrypoint")); put("value", it["value"] ?: JsonNull) })
                        }
                        put("hasInternals", effect.internals.isNotEmpty())
                    }
                    "delegation" -> {
                        put("amount", state.accounts[source]?.balance?.toLong() ?: 0)
                        put("prevDelegate", effect.previousDelegate?.let { alias(it) } ?: JsonNull)
                        put("newDelegate", c.str("delegate")?.let { alias(it) } ?: JsonNull)
                    }
                    "reveal" -> put("publicKey", c.str("public_key"))
                }
                put("status", "applied")
            }
            operations.add(tzkt)
            group.add(bcd(id, hash, time, c, kind, source, c.str("destination"), c.str("amount"),
                c["parameters"]?.takeIf { it !is JsonNull }?.jsonObject?.str("entrypoint"), false, "applied", emptyList()))
            effect.internals.forEachIndexed { nonce, internal ->
                val internalId = nextId++
                operations.add(buildJsonObject {
                    put("type", "transaction"); put("id", internalId); put("level", level); put("timestamp", time)
                    put("block", block); put("hash", hash); put("counter", c.str("counter")?.toLong())
                    put("initiator", alias(source)); put("sender", alias(internal.sender)); put("nonce", nonce)
                    put("gasLimit", 0); put("gasUsed", 0); put("storageLimit", 0); put("storageUsed", 0)
                    put("bakerFee", 0); put("storageFee", 0); put("allocationFee", 0)
                    put("target", alias(internal.target)); put("amount", internal.amount.toLong())
                    internal.entrypoint?.let { e -> put("parameter", buildJsonObject { put("entrypoint", e); put("value", internal.value ?: JsonNull) }) }
                    put("status", "applied"); put("hasInternals", false)
                })
                group.add(bcd(internalId, hash, time, c, "transaction", internal.sender, internal.target,
                    internal.amount.toString(), internal.entrypoint, true, "applied", emptyList()))
            }
            effect.transfers.forEach { move ->
                val token = state.tokens[move.token]!!
                transfers.add(buildJsonObject {
                    put("id", nextId++); put("level", level); put("timestamp", time)
                    put("token", tokenJson(token))
                    put("from", move.from?.let { alias(it) } ?: JsonNull)
                    put("to", move.to?.let { alias(it) } ?: JsonNull)
                    put("amount", move.amount.toString()); put("transactionId", id)
                })
            }
        }
        groups[hash] = group
    }

    /** Keeps a refused operation for the BCD error details (it changes nothing else). */
    @Synchronized
    fun recordRefused(hash: String, contents: JsonArray, outcome: Outcome) {
        val time = now()
        groups[hash] = contents.mapIndexed { index, element ->
            val c = element.jsonObject
            val status = outcome.statuses.getOrElse(index) { "skipped" }
            bcd(nextId++, hash, time, c, c.str("kind")!!, c.str("source")!!, c.str("destination"), c.str("amount"),
                c["parameters"]?.takeIf { it !is JsonNull }?.jsonObject?.str("entrypoint"), false, status,
                if (status == "failed") outcome.errors else emptyList())
        }
    }

    private fun bcd(id: Long, hash: String, time: String, c: JsonObject, kind: String, source: String, destination: String?,
                    amount: String?, entrypoint: String?, internal: Boolean, status: String, errors: List<Refusal>) = buildJsonObject {
        put("kind", kind); put("id", id.toString()); put("hash", hash); put("protocol", protocol); put("timestamp", time)
        put("status", status); put("network", network)
        put("fee", if (internal) 0 else c.str("fee")?.toLong() ?: 0)
        put("gas_limit", if (internal) 0 else c.str("gas_limit")?.toLong() ?: 0)
        put("storage_limit", if (internal) 0 else c.str("storage_limit")?.toLong() ?: 0)
        put("internal", internal); put("source", source); put("destination", destination ?: c.str("delegate") ?: "")
        put("amount", amount ?: "0"); entrypoint?.let { put("entrypoint", it) }
        if (errors.isNotEmpty()) put("errors", buildJsonArray {
            errors.forEach { e -> add(buildJsonObject {
                put("id", "proto.$PROTO_TAG.${e.id}"); put("kind", e.kind)
                // The title and description are made from the error id. The node's error registry
                // has its own written title and description for each error.
                put("title", e.id.replace('_', ' ').replace('.', ' ').replaceFirstChar { it.uppercase() })
                put("descr", "The operation was refused: ${e.id.replace('_', ' ')}.")
                e.with?.let { put("with", it) }
            }) }
        })
    }

    fun alias(address: String) = buildJsonObject {
        put("alias", bakers.firstOrNull { it.str("address") == address }?.str("name")
            ?: state.tokens[address]?.let { "${it.symbol} token" }
            ?: state.pools[address]?.let { pool -> state.tokens[pool.token]?.let { "Dexter ${it.symbol}/XTZ" } })
        put("address", address)
    }

    fun tokenJson(token: Token) = buildJsonObject {
        // The token id here is the address's hash code kept to 24 bits. On TzKT it is the
        // indexer's own id.
        put("id", token.address.hashCode().toLong() and 0xffffffL)
        put("contract", alias(token.address))
        put("tokenId", token.tokenId.toString())
        put("standard", token.standard)
        put("metadata", buildJsonObject {
            put("name", token.name); put("symbol", token.symbol); put("decimals", token.decimals.toString())
        })
    }

    companion object {
        val FEE_KEPT: BigInteger = BigInteger.valueOf(997)
        val FEE_BASE: BigInteger = BigInteger.valueOf(1000)
        const val PROTO_TAG = "009-PsFLoren"

        fun JsonObject.str(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

        fun str(value: String) = buildJsonObject { put("string", value) }
        fun intOf(value: BigInteger) = buildJsonObject { put("int", value.toString()) }
        fun pair(left: JsonElement, right: JsonElement) = buildJsonObject {
            put("prim", "Pair"); put("args", JsonArray(listOf(left, right)))
        }

        /** Michelson Pair with more than two args is right-combed: Pair a b c = Pair a (Pair b c). */
        private fun JsonElement.pairArgs(): List<JsonElement> {
            val o = (this as? JsonObject) ?: throw Refusal("script_rejected")
            if (o.str("prim") != "Pair") throw Refusal("script_rejected")
            val args = o["args"]?.jsonArray ?: throw Refusal("script_rejected")
            if (args.size < 2) throw Refusal("script_rejected")
            return if (args.size == 2) args else listOf(args[0], buildJsonObject {
                put("prim", "Pair"); put("args", JsonArray(args.drop(1)))
            })
        }

        fun JsonElement.pairLeft() = pairArgs()[0]
        fun JsonElement.pairRight() = pairArgs()[1]
        fun JsonElement.string(): String = (this as? JsonObject)?.str("string") ?: throw Refusal("script_rejected")
        fun JsonElement.int(): BigInteger = (this as? JsonObject)?.str("int")?.toBigIntegerOrNull() ?: throw Refusal("script_rejected")
        fun JsonElement.list(): JsonArray = (this as? JsonArray) ?: throw Refusal("script_rejected")
    }
}
