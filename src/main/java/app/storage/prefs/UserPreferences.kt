/*
 * Reads and writes plain app preferences: the wallet address, the tez balance, per-token balances
 * and cached supported countries. Values are strings in a private preferences file. The address is
 * stored as a JSON object, the tez balance as a raw mutez string and the token balances as a Gson
 * map. Many getters are aliases of walletAddress or tezBalance. Reads fall back to empty values
 * when the context is gone or an entry is missing.
 */
package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.model.Token
import app.util.logError
import app.model.Ledger
import com.google.gson.Gson
import io.calvinor.smartwallet.data.model.money.DrareRaSupportedCountry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import io.calvinor.kotlintezos.model.Mutez
import java.lang.ref.WeakReference
import java.math.BigInteger
import org.json.JSONObject

class UserPreferences @JvmOverloads constructor(
    private val contextRef: WeakReference<Context>,
    private val fileName: String = "preferences"
) : PreferenceSource {

    /**
     * Looked up on every access, so it becomes null as soon as the context is collected.
     */
    override val preferences: SharedPreferences?
        get() = contextRef.get()?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun saveWalletVersion(version: Int) {
        this["user.wallet.version_created"] = version
    }

    val walletAddress: Ledger
        get() =
            preferences?.getString("user.wallet.address", null)?.let { walletAddressStr ->
                try {
                    // A non-string address value fails the cast, is logged and falls back to
                    // Ledger.EMPTY, just like a missing entry.
                    JSONObject(walletAddressStr).get("address").let {
                        Ledger(it as String)
                    }
                } catch (e: Exception) {
                    e.logError("deserialize UserTezosAddress ($walletAddressStr)")
                    null
                }
            } ?: Ledger.EMPTY

    val tezBalance: Mutez
        get() = preferences?.getString("user.balance.tez", null)?.let {
            // A missing entry or context yields Mutez.ZERO.
            Mutez.fromString(it)
        } ?: Mutez.ZERO

    fun getTokenBalance(): MutableMap<String, BigInteger> =
        preferences?.getString("user.balance.tokens", null)?.let {
            try {
                // Corrupt JSON is logged and treated as an empty map, and each call returns a new
                // map that callers may change.
                Gson().fromJson<HashMap<String, BigInteger>>(it, BalanceMapType().type)
            } catch (e: Exception) {
                e.logError("getTokenBalance")
                null
            }
        } ?: HashMap()

    /**
     * JvmName keeps these Java names from clashing with the JVM getters of the walletAddress and
     * tezBalance properties.
     */
    @JvmName("walletAddressOf")
    fun getWalletAddress(): Ledger = walletAddress

    fun getWallet(): Ledger = walletAddress

    fun currentWallet(): Ledger = walletAddress

    fun getUser(): Ledger = walletAddress

    fun get(): Ledger = walletAddress

    val account: Ledger
        get() = walletAddress

    @JvmName("tezBalanceOf")
    fun getTezBalance(): Mutez = tezBalance

    fun balance(): Mutez = tezBalance

    fun setTezosBalance(balance: Mutez) {
        this["user.balance.tez"] = balance.toRawString()
    }

    val tokenBalances: Map<String, BigInteger>
        get() = getTokenBalance()

    /**
     * Stored by token contract address, next to the balances already stored.
     */
    fun setTokenBalance(token: Token, balance: BigInteger) {
        // Tokens without an address are skipped. Otherwise the whole map is re-read, updated and
        // rewritten, so an existing entry for that address is overwritten.
        val address = token.address ?: return
        this["user.balance.tokens"] = Gson().toJson(getTokenBalance().apply { put(address, balance) })
    }

    val prefs: SharedPreferences?
        get() = preferences

    /**
     * Renamed because the preferences property already produces a JVM getPreferences.
     */
    @JvmName("preferencesOf")
    fun getPreferences(): SharedPreferences? = preferences

    fun store(version: Int) = saveWalletVersion(version)

    /**
     * Returns null when nothing is cached.
     */
    fun getSupportedCountries(): List<DrareRaSupportedCountry>? =
        getString("user.drarera.supported_countries")?.let {
            // Uses the default Json, so unknown keys or malformed text throw here instead of
            // giving null.
            Json.decodeFromString(ListSerializer(DrareRaSupportedCountry.serializer()), it)
        }

    companion object
}
