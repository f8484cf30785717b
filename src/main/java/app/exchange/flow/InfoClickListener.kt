/*
 * Click consumer that ignores the emitted value and opens the liquidity fee info modal from the
 * given fragment.
 */
package app.exchange.flow

import app.ui.info.InfoModal
import app.ui.info.InfoModalFragment
import app.util.showFragment
import io.reactivex.rxjava3.functions.Consumer

class InfoClickListener<T: Any>(private val fragment: LiquidityFeeFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.showFragment(InfoModalFragment.newInstance(InfoModal.LIQUIDITY_FEE_INFO))
    }
}
