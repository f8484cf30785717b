package app.model

import app.model.token.TokenInfoBundle

/**
 * The portfolio as shown: the XTZ bundle first, the tokens with a balance after it; [ctaEnabled]
 * when anything can be sent.
 */
data class BalanceState(
    val primaryToken: TokenInfoBundle,
    val secondaryTokens: List<TokenInfoBundle>,
    val ctaEnabled: Boolean
) {
    val selected: TokenInfoBundle
        get() = primaryToken

    val tokens: List<TokenInfoBundle>
        get() = secondaryTokens

    val sendEnabled: Boolean
        get() = ctaEnabled
}
