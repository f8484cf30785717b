package app.send.confirmation

import app.model.token.TokenInfoBundle
import app.model.token.XTZTokenInfo
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Stateless singleton, so the one instance can be shared by any number of streams.
 */
object FeeEstimateSelector : BiFunction<TokenInfoBundle, XTZTokenInfo, TokenInfoBundle> {

    // The rate is only awaited; the bundle is passed on unchanged
    override fun apply(t1: TokenInfoBundle, t2: XTZTokenInfo): TokenInfoBundle {
        return t1
    }

}
