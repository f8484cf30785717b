// Stands in for the Tezos SDK key module (not available here): wallets made from a mnemonic.
package io.calvinor.kotlintezos.wallet

import io.calvinor.kotlintezos.crypto.AccountKey
import io.calvinor.kotlintezos.crypto.Base58Check
import io.calvinor.kotlintezos.crypto.Bip39
import io.calvinor.kotlintezos.crypto.Prefix
import io.calvinor.kotlintezos.crypto.SignatureProvider
import io.calvinor.kotlintezos.crypto.Slip10
import io.calvinor.kotlintezos.crypto.hexToBytes
import wallet.core.jni.HDWallet

/** A wallet the app created or imported: it signs for its main address. */
abstract class CreatedWallet : SignatureProvider {
    abstract val key: AccountKey
    abstract val mnemonicWords: List<String>?

    val address: String get() = key.address

    override fun getMainAddress(): String = key.address

    override fun getPublicKey(): AccountKey = AccountKey(key.publicKey)

    override fun sign(message: ByteArray): ByteArray = key.sign(message)
}

/** A BIP39 seed. */
class SeedValue(val bytes: ByteArray) {
    companion object {
        /** The seed written as hex, or null when [hex] is not hex. */
        @JvmStatic
        fun parse(hex: String?): SeedValue? {
            if (hex.isNullOrEmpty() || hex.length % 2 != 0 || hex.any { Character.digit(it, 16) < 0 }) return null
            return SeedValue(hex.hexToBytes())
        }
    }
}

/** The wallet whose key is the first 32 bytes of the BIP39 seed (no derivation path). */
class MnemonicWallet(
    val keyPairKey: AccountKey,
    val seed: SeedValue,
    mainAddress: String,
    val mnemonic: List<String>
) : CreatedWallet() {
    init {
        require(keyPairKey.address == mainAddress) { "address does not match the key" }
    }

    override val key: AccountKey get() = keyPairKey
    override val mnemonicWords: List<String> get() = mnemonic
}

/** The wallet whose key is derived (SLIP-10 ed25519) from the mnemonic at [derivationPath]. */
class AddressKey(
    val mnemonic: List<String>,
    val passphrase: String?,
    val derivationPath: String
) : CreatedWallet() {
    override val key: AccountKey by lazy {
        Bip39.check(mnemonic)
        AccountKey.fromSecretSeed(Slip10.derive(Bip39.seed(mnemonic, passphrase ?: ""), derivationPath(derivationPath)))
    }

    override val mnemonicWords: List<String> get() = mnemonic

    /** The secret key, "edsk..." (seed form). */
    fun keyValue(): String =
        Base58Check.encode(Prefix.EDSK_SEED, Slip10.derive(Bip39.seed(mnemonic, passphrase ?: ""), derivationPath(derivationPath)))

    companion object {
        /** [path] checked and written in its usual form, e.g. "m/44'/1729'/0'/0'". */
        @JvmStatic
        fun derivationPath(path: String): String =
            "m" + Slip10.parse(path).joinToString("") { "/" + (it - 0x80000000L) + "'" }
    }
}

/** Opens an HD wallet from mnemonic words. */
class TrustWalletFactory {
    fun create(mnemonic: List<String>?, passphrase: String?): HDWallet {
        require(!mnemonic.isNullOrEmpty()) { "no mnemonic" }
        return HDWallet(mnemonic.joinToString(" "), passphrase ?: "")
    }
}
