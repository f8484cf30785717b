// Stands in for the Tezos SDK key module (not available here): BIP39 mnemonics (bitcoinj's
// MnemonicCode) and SLIP-10 ed25519 derivation.
package io.calvinor.kotlintezos.crypto

import org.bitcoinj.crypto.MnemonicCode
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Bip39 {
    /** English word list, read from bitcoinj's jar (a class path resource, found under Robolectric too). */
    private val code: MnemonicCode by lazy {
        val words = MnemonicCode::class.java.getResourceAsStream("mnemonic/wordlist/english.txt")
            ?: throw IllegalStateException("BIP39 word list not found")
        words.use { MnemonicCode(it, null) }
    }

    /** A new mnemonic of [strength] bits of entropy (128 bits = 12 words). */
    fun generate(strength: Int): List<String> {
        val entropy = ByteArray(strength / 8)
        SecureRandom().nextBytes(entropy)
        return code.toMnemonic(entropy)
    }

    /** Throws when [words] are not a valid mnemonic (unknown word, length or checksum). */
    fun check(words: List<String>) = code.check(words)

    /** The 64-byte BIP39 seed. */
    fun seed(words: List<String>, passphrase: String): ByteArray = MnemonicCode.toSeed(words, passphrase)
}

object Slip10 {
    private const val HARDENED = 0x80000000L

    /** The ed25519 secret seed at [path] (e.g. "m/44'/1729'/0'/0'"); every level is hardened. */
    fun derive(seed: ByteArray, path: String): ByteArray {
        var i = hmac("ed25519 seed".toByteArray(), seed)
        var key = i.copyOfRange(0, 32)
        var chain = i.copyOfRange(32, 64)
        parse(path).forEach { index ->
            val data = byteArrayOf(0) + key + byteArrayOf(
                (index ushr 24).toByte(), (index ushr 16).toByte(), (index ushr 8).toByte(), index.toByte()
            )
            i = hmac(chain, data)
            key = i.copyOfRange(0, 32)
            chain = i.copyOfRange(32, 64)
        }
        return key
    }

    /** The indexes of [path], hardened. */
    fun parse(path: String): List<Long> {
        val parts = path.trim().split('/')
        require(parts.isNotEmpty() && parts[0] == "m") { "invalid derivation path $path" }
        return parts.drop(1).filter { it.isNotEmpty() }.map { part ->
            val number = part.trimEnd('\'', 'h', 'H').toLong()
            require(number in 0 until HARDENED) { "invalid derivation path $path" }
            number + HARDENED
        }
    }

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(key, "HmacSHA512"))
        return mac.doFinal(data)
    }
}
