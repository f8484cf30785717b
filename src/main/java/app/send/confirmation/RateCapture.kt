/*
 * A pass-through map step that stores each emitted XTZ rate on the loader's view model and returns
 * it unchanged.
 */
package app.send.confirmation

import app.model.token.XTZTokenInfo
import io.reactivex.rxjava3.functions.Function

class RateCapture(private val loader: RateLoader) : Function<XTZTokenInfo, XTZTokenInfo> {

    override fun apply(rate: XTZTokenInfo): XTZTokenInfo {
        loader.viewModel.rate = rate

        return rate
    }
}
