package app.injection.network

import app.model.Token

/**
 * Holds a reference to the native XTZ token.
 *
 * This class provides a lazily-initialized singleton instance of the [Token] representing
 * the Tezos network's native currency (XTZ), with 6 decimal places.
 */
object XtzTokenHolder {

    // Native XTZ token - 6 decimal places
    val xtzToken: Token by lazy {
        // A null address and pool mark the native token, unlike the contract tokens. Six decimals
        // means 1 XTZ equals 1,000,000 mutez.
        Token(
            id = "Tezos",
            currencyName = "XTZ",
            currencyDecimals = 6,
            address = null,
            dexterPool = null
        )
    }

    /**
     * Returns the same lazily built instance on every call.
     */
    fun getToken(): Token = xtzToken

    @get:JvmName("token")
    val token: Token
        get() = xtzToken

    fun get(): Token = xtzToken
}
