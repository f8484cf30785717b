package app.model

import io.calvinor.kotlintezos.crypto.AccountKey
import io.calvinor.kotlintezos.wallet.AddressKey
import io.calvinor.kotlintezos.wallet.CreatedWallet
import io.calvinor.kotlintezos.wallet.MnemonicWallet
import io.calvinor.kotlintezos.wallet.SeedValue
import org.json.JSONArray
import org.json.JSONObject
import wallet.core.jni.HDWallet

/**
 * The user's wallet: its recovery phrase, passphrase and derivation path, and the key they give.
 * With a derivation path the key is derived from the phrase (HD wallet, [AddressKey]); without
 * one it comes from the phrase's seed ([MnemonicWallet]). Without a phrase a new 12-word one is
 * made. Stored as JSON ([serialize]); the key is rebuilt from the phrase when read back.
 */
class Wallet(mnemonicWords: List<String>?, val passphrase: String?, val derivationPath: String?) {

    val mnemonic: List<String> =
        if (mnemonicWords.isNullOrEmpty()) HDWallet(128, "").mnemonic().split(" ") else mnemonicWords

    val createdWallet: CreatedWallet =
        if (derivationPath != null) {
            AddressKey(mnemonic, passphrase, derivationPath)
        } else {
            val seed = SeedValue(HDWallet(mnemonic.joinToString(" "), passphrase ?: "").seed())
            val key = AccountKey.fromSeed(seed)!!
            MnemonicWallet(key, seed, key.address, mnemonic)
        }

    val address: String
        get() = createdWallet.address

    val mainAddress: String
        get() = createdWallet.mainAddress

    val mnemonicWords: List<String>
        get() = mnemonic

    val walletName: String?
        get() = passphrase

    /**
     * What the phrase is shown with: the derivation path, null for a seed wallet.
     */
    val keyInfo: String?
        get() = derivationPath

    /** The wallet that signs, under the names its callers use. */
    val wallet: CreatedWallet
        get() = createdWallet
    val key: CreatedWallet
        get() = createdWallet
    val keyPair: CreatedWallet
        get() = createdWallet
    val signatureProvider: CreatedWallet
        get() = createdWallet
    val signer: CreatedWallet
        get() = createdWallet

    fun serialize(): String = JSONObject().apply {
        put(MNEMONIC, JSONArray(mnemonic))
        passphrase?.let { put(PASSPHRASE, it) }
        derivationPath?.let { put(DERIVATION_PATH, it) }
    }.toString()

    fun toJson(): String = serialize()

    companion object {
        private const val MNEMONIC = "mnemonic"
        private const val PASSPHRASE = "passphrase"
        private const val DERIVATION_PATH = "derivationPath"

        @JvmStatic
        fun deserialize(json: String): Wallet {
            val obj = JSONObject(json)
            val words = obj.getJSONArray(MNEMONIC).let { array -> List(array.length()) { array.getString(it) } }
            return Wallet(
                words,
                if (obj.has(PASSPHRASE)) obj.getString(PASSPHRASE) else null,
                if (obj.has(DERIVATION_PATH)) obj.getString(DERIVATION_PATH) else null
            )
        }
    }
}
