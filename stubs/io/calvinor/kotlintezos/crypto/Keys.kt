// Stands in for the Tezos SDK (not available here): keys and the signer the node client uses.
package io.calvinor.kotlintezos.crypto

/**
 * An ed25519 key: the public key, and the secret seed when the key can sign.
 */
class AccountKey @JvmOverloads constructor(val publicKey: ByteArray, private val secretSeed: ByteArray? = null) {

    /** tz1 address of the key. */
    val address: String get() = tz1Address(publicKey)

    /** "edpk..." form of the public key. */
    val encoded: String get() = Base58Check.encode(Prefix.EDPK, publicKey)

    fun canSign(): Boolean = secretSeed != null

    fun sign(message: ByteArray): ByteArray =
        Ed25519.sign(secretSeed ?: throw IllegalStateException("public key only"), message)

    companion object {
        /** The key whose ed25519 secret seed is the first 32 bytes of [seed] (non-HD wallets). */
        @JvmStatic
        fun fromSeed(seed: io.calvinor.kotlintezos.wallet.SeedValue?): AccountKey? {
            val bytes = seed?.bytes ?: return null
            if (bytes.size < 32) return null
            return fromSecretSeed(bytes.copyOfRange(0, 32))
        }

        @JvmStatic
        fun fromSecretSeed(secret: ByteArray): AccountKey = AccountKey(Ed25519.publicKey(secret), secret)
    }
}

object KeyDefaults {
    /** Placeholder public key (32 zero bytes). */
    @JvmField
    val DEFAULT_KEY = ByteArray(32)
}
