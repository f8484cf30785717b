/*
 * Resolves a contract address to a Token. It looks first among the tokens given to the
 * constructor, then among four hardcoded defaults that the companion builds lazily, and otherwise
 * falls back to TokenRegistry.placeholderToken.
 */
package app.transfer.data

import app.injection.network.TokenRegistry
import app.model.Token

class FaTokenRegistry(
        private val supportedFATokens: List<Token>
) {
    companion object {

        val ethToken by lazy { Token("ETH Tez", "ETHtz", 18,
                address = "KT19at7rQUvyjxnZ2fBv7D9zc8rkyG7gAoU8", vaultAddress = "KT19c8n5mWrqpxMcR3J687yssHxotj88nGhZ") }

        val btcToken by lazy { Token("Wrapped BTC", "tzBTC", 8,
                address = "KT1PWx2mnDueood7fEmfbBDKx1D9BAnnXitn", vaultAddress = "KT1DrJV8vhkdLEj76h1H9Q4irZDqAkMPo1Qf") }

        val usdtezToken by lazy { Token("USDTez", "USDtz", 6,
                address = "KT1LN4LPSqTMS7Sd2CJw4bbDGRkMv2t68Fy9", vaultAddress = "KT1Puc9St8wdNoGtLiD2WXaHbWU7styaxYhD") }

        val wxtzToken by lazy { Token("Wrapped Tezos", "wXTZ", 6,
                address = "KT1VYsVfmobT7rsMVivvZ4J8i3bPiqz12NaH", vaultAddress = "KT1XTXBsEauzcv3uPvVXW92mVqrx99UGsb9T") }

        /**
         * Hardcoded list of default values
         */
        private val defaultTokens = listOf(
                ethToken,
                btcToken,
                usdtezToken,
                wxtzToken
        )
    }

    /**
     * Looks the token up in the supported tokens, then in the defaults, else gives the placeholder token
     */
    fun findToken(address: String): Token {
        // A supported token matches on either its contract address or its dexterPool, so a pool
        // address also resolves to that token.
        val found = supportedFATokens.firstOrNull { it.address == address || it.dexterPool == address }
        // Defaults match on address alone, and a miss in both lists never returns null but gives
        // the shared placeholder token.
        return found ?: defaultTokens.firstOrNull { it.address == address }
		?: TokenRegistry.placeholderToken
    }
}
