package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util.logError
import app.wallet.Ledger
import com.google.gson.Gson
import io.calvinor.smartwallet.data.model.money.DrareRaSupportedCountry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import io.calvinor.kotlintezos.model.Mutez
import java.lang.ref.WeakReference
import java.math.BigInteger
import org.json.JSONObject

class UserPreferences(
    private val contextRef: WeakReference<Context>,
    private val fileName: String = "preferences"
) : PreferenceSource {

    override val preferences: SharedPreferences?
        get() = contextRef.get()?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun saveWalletVersion(version: Int) {
        this["user.wallet.version_created"] = version
    }

    val walletAddress: Ledger
        get() =
            preferences?.getString("user.wallet.address", null)?.let { walletAddressStr ->
                try {
                    // The address is stored as JSON with an "address" field; malformed JSON or a
                    // non-string value is logged and read as Ledger.EMPTY.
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
            Mutez.fromString(it)
        } ?: Mutez.ZERO

    fun getTokenBalance(): MutableMap<String, BigInteger> =
        preferences?.getString("user.balance.tokens", null)?.let {
            // Unparsable JSON is logged and, like a missing entry, yields a new empty map, so
            // callers always get a mutable map.
            try {
                Gson().fromJson<HashMap<String, BigInteger>>(it, BalanceMapType().type)
            } catch (e: Exception) {
                e.logError("getTokenBalance")
                null
            }
        } ?: HashMap()

    fun getSupportedCountries(): List<DrareRaSupportedCountry>? =
        getString("user.drarera.supported_countries")?.let {
            // Yields null when getString does; decoding errors propagate to the caller.
            Json.decodeFromString(ListSerializer(DrareRaSupportedCountry.serializer()), it)
        }

    companion object
}
