package app.send.confirmation

import app.model.token.TokenInfoBundle
import app.model.token.XTZTokenInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class RateLoader(val viewModel: SendViewModel) :
    Function<TokenInfoBundle, Single<XTZTokenInfo>> {

    /**
     * The bundle is ignored; the result comes from getXTZExchange2, with each rate stored through
     * RateCapture.
     */
    override fun apply(bundle: TokenInfoBundle): Single<XTZTokenInfo> {
        return viewModel.useCase.getXTZExchange2().map(RateCapture(this))
    }
}
