// Stands in for Trust Wallet Core's HDWallet / CoinType / PrivateKey (JNI library, not available
// here): BIP39 through bitcoinj's MnemonicCode, SLIP-10 ed25519 derivation, tz1 addresses. No native library.
package wallet.core.jni

import io.calvinor.kotlintezos.crypto.Bip39
import io.calvinor.kotlintezos.crypto.Ed25519
import io.calvinor.kotlintezos.crypto.Slip10
import io.calvinor.kotlintezos.crypto.tz1Address

class HDWallet private constructor(private val words: List<String>, private val passphrase: String) {

    /** A new wallet with [strength] bits of entropy. */
    constructor(strength: Int, passphrase: String) : this(Bip39.generate(strength), passphrase, Unit)

    /** The wallet of [mnemonic]; throws when it is not a valid BIP39 mnemonic. */
    constructor(mnemonic: String, passphrase: String) :
            this(mnemonic.trim().split(Regex("\\s+")), passphrase, Unit)

    private constructor(words: List<String>, passphrase: String, @Suppress("UNUSED_PARAMETER") checked: Unit) :
            this(words.also { Bip39.check(it) }, passphrase)

    fun mnemonic(): String = words.joinToString(" ")

    fun seed(): ByteArray = Bip39.seed(words, passphrase)

    fun getKey(coin: CoinType, derivationPath: String): PrivateKey {
        require(coin == CoinType.TEZOS) { "unsupported coin $coin" }
        return PrivateKey(Slip10.derive(seed(), derivationPath))
    }
}

class PrivateKey(private val bytes: ByteArray) {
    fun data(): ByteArray = bytes.copyOf()

    fun getPublicKeyEd25519(): ByteArray = Ed25519.publicKey(bytes)
}

enum class CoinType {
    TEZOS;

    fun deriveAddress(privateKey: PrivateKey): String = tz1Address(privateKey.getPublicKeyEd25519())
}
