package app.model

/**
 * The portfolio as shown: the XTZ row first, the token rows with a balance after it; [ctaEnabled]
 * when anything can be sent.
 */
data class BalanceState(
    val primaryToken: TokenItemClick,
    val secondaryTokens: List<TokenItemClick>,
    val ctaEnabled: Boolean
) {
    val selected: TokenItemClick
        get() = primaryToken

    val tokens: List<TokenItemClick>
        get() = secondaryTokens

    val sendEnabled: Boolean
        get() = ctaEnabled
}
