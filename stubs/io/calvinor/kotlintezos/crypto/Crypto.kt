// Stands in for the Tezos SDK (not available here): Base58Check, blake2b and ed25519 helpers.
package io.calvinor.kotlintezos.crypto

import org.bouncycastle.crypto.digests.Blake2bDigest
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bitcoinj.core.Base58
import java.security.MessageDigest

object Prefix {
    val TZ1 = byteArrayOf(6, 161.toByte(), 159.toByte())
    val TZ2 = byteArrayOf(6, 161.toByte(), 161.toByte())
    val TZ3 = byteArrayOf(6, 161.toByte(), 164.toByte())
    val KT1 = byteArrayOf(2, 90, 121)
    val EDPK = byteArrayOf(13, 15, 37, 217.toByte())
    val EDSK_SEED = byteArrayOf(13, 15, 58, 7)
    val EDSIG = byteArrayOf(9, 245.toByte(), 205.toByte(), 134.toByte(), 39)
    val BLOCK = byteArrayOf(1, 52)
    val OPERATION = byteArrayOf(5, 116)
}

object Base58Check {
    fun encode(prefix: ByteArray, payload: ByteArray): String {
        val data = prefix + payload
        val checksum = sha256(sha256(data)).copyOfRange(0, 4)
        return Base58.encode(data + checksum)
    }

    /** Payload after [prefix], or null when the checksum, the prefix or the length is wrong. */
    fun decode(value: String, prefix: ByteArray, payloadLength: Int): ByteArray? {
        val raw = try {
            Base58.decode(value)
        } catch (e: Exception) {
            return null
        }
        if (raw.size != prefix.size + payloadLength + 4) return null
        val data = raw.copyOfRange(0, raw.size - 4)
        val checksum = sha256(sha256(data)).copyOfRange(0, 4)
        if (!checksum.contentEquals(raw.copyOfRange(raw.size - 4, raw.size))) return null
        if (!data.copyOfRange(0, prefix.size).contentEquals(prefix)) return null
        return data.copyOfRange(prefix.size, data.size)
    }

    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)
}

object Blake2b {
    fun hash(data: ByteArray, bytes: Int): ByteArray {
        val digest = Blake2bDigest(bytes * 8)
        digest.update(data, 0, data.size)
        val out = ByteArray(bytes)
        digest.doFinal(out, 0)
        return out
    }
}

object Ed25519 {
    fun publicKey(secretSeed: ByteArray): ByteArray =
        Ed25519PrivateKeyParameters(secretSeed, 0).generatePublicKey().encoded

    fun sign(secretSeed: ByteArray, message: ByteArray): ByteArray {
        val signer = Ed25519Signer()
        signer.init(true, Ed25519PrivateKeyParameters(secretSeed, 0))
        signer.update(message, 0, message.size)
        return signer.generateSignature()
    }

    fun verify(publicKey: ByteArray, message: ByteArray, signature: ByteArray): Boolean {
        val signer = Ed25519Signer()
        signer.init(false, Ed25519PublicKeyParameters(publicKey, 0))
        signer.update(message, 0, message.size)
        return signer.verifySignature(signature)
    }
}

fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }

fun String.hexToBytes(): ByteArray {
    val clean = if (length % 2 == 0) this else "0$this"
    return ByteArray(clean.length / 2) { clean.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/** tz1 address of an ed25519 public key. */
fun tz1Address(publicKey: ByteArray): String = Base58Check.encode(Prefix.TZ1, Blake2b.hash(publicKey, 20))

/** True for a well formed tz1/tz2/tz3/KT1 address (prefix and checksum). */
fun String.isTezosAddress(): Boolean {
    val prefix = when {
        startsWith("tz1") -> Prefix.TZ1
        startsWith("tz2") -> Prefix.TZ2
        startsWith("tz3") -> Prefix.TZ3
        startsWith("KT1") -> Prefix.KT1
        else -> return false
    }
    return Base58Check.decode(this, prefix, 20) != null
}
