/*
 * Declares token constants for the app: a placeholder, two nested groups whose tokens are each
 * built lazily, and lists that combine them. Each token pairs a contract address with a dexter
 * pool address. The XTZ token from XtzTokenHolder is placed first in the lists that include it.
 */
package app.injection.network

import app.model.Token

object TokenRegistry {

    /**
     * Uses empty strings for address and dexterPool, while the XTZ token in XtzTokenHolder uses
     * null, so a null check does not catch this placeholder.
     */
    val placeholderToken: Token by lazy {
        Token(
            id = "N/A",
            currencyName = "N/A",
            currencyDecimals = 0,
            address = "",
            dexterPool = ""
        )
    }

    /**
     * These tokens share id and currencyName with the matching ExtraTokens entries but have
     * different addresses. Code that matches tokens by id or name cannot tell the two groups
     * apart.
     */
    object WrappedTokens {
        val wrappedBtc: Token by lazy {
            Token(
                id = "Wrapped BTC",
                currencyName = "tzBTC",
                currencyDecimals = 8,
                address = "KT1BVwiXfDdaXsvcmvSmBkpZt4vbGVhLmhBh",
                dexterPool = "KT1CUVF6urJ3zD2BjztL5vvneW1YiRfB2VdL"
            )
        }

        val usdTez: Token by lazy {
            Token(
                id = "USDTez",
                currencyName = "USDtz",
                currencyDecimals = 6,
                address = "KT1AuVKbQZTAwA7mdS7TZSPZD9ZH1Eb62JFf",
                dexterPool = "KT1F77ZFv4cXu5nENdNvQVS42bw6ippkL4NR"
            )
        }
    }

    /**
     * Holds five tokens, two of which (wrappedBtc, usdTez) repeat WrappedTokens names with
     * different contract and pool addresses.
     */
    object ExtraTokens {
        val wrappedBtc: Token by lazy {
            Token(
                id = "Wrapped BTC",
                currencyName = "tzBTC",
                currencyDecimals = 8,
                address = "KT1PWx2mnDueood7fEmfbBDKx1D9BAnnXitn",
                dexterPool = "KT1BGQR7t4izzKZ7eRodKWTodAsM23P38v7N"
            )
        }

        val usdTez: Token by lazy {
            Token(
                id = "USDTez",
                currencyName = "USDtz",
                currencyDecimals = 6,
                address = "KT1LN4LPSqTMS7Sd2CJw4bbDGRkMv2t68Fy9",
                dexterPool = "KT1Tr2eG3eVmPRbymrbU2UppUmKjFPXomGG9"
            )
        }

        val wrappedTezos: Token by lazy {
            Token(
                id = "Wrapped Tezos",
                currencyName = "wXTZ",
                currencyDecimals = 6,
                address = "KT1VYsVfmobT7rsMVivvZ4J8i3bPiqz12NaH",
                dexterPool = "KT1D56HQfMmwdopmFLTwNHFJSs6Dsg2didFo"
            )
        }

        val ethTez: Token by lazy {
            Token(
                id = "ETH Tez",
                currencyName = "ETHtz",
                currencyDecimals = 18,
                address = "KT19at7rQUvyjxnZ2fBv7D9zc8rkyG7gAoU8",
                dexterPool = "KT1PDrBE59Zmxnb8vXRgRAG1XmvTMTs5EDHU"
            )
        }

        val kolibri: Token by lazy {
            Token(
                id = "Kolibri",
                currencyName = "kUSD",
                currencyDecimals = 18,
                address = "KT1K9gCRgaLRFKTErYt1wVxA3Frb9FjasjTV",
                dexterPool = "KT1AbYeDbjjcAnV1QK7EZUUdqku77CdkTuv6"
            )
        }
    }

    /**
     * This list is built when TokenRegistry initializes, which forces these lazy tokens at that
     * point rather than on first use.
     */
    val wrappedTokens: List<Token> = listOf(
        WrappedTokens.wrappedBtc,
        WrappedTokens.usdTez
    )

    /**
     * The listed order sets the element order callers see, for example ethTez at index 0.
     */
    val defaultTokens: List<Token> = listOf(
        ExtraTokens.ethTez,
        ExtraTokens.kolibri,
        ExtraTokens.wrappedBtc,
        ExtraTokens.usdTez,
        ExtraTokens.wrappedTezos
    )

    /**
     * Forces XtzTokenHolder's lazy token and puts XTZ at index 0, ahead of the two wrapped tokens.
     */
    val wrappedTokensWithXtz: List<Token> = listOf(XtzTokenHolder.getToken()) + wrappedTokens

    /**
     * XTZ at index 0, followed by the five default tokens in order.
     */
    val defaultTokensWithXtz: List<Token> = listOf(XtzTokenHolder.getToken()) + defaultTokens
}
