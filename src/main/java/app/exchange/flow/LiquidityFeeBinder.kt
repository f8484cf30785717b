/*
 * Builds the liquidity detail view binding from a fragment's existing root view, for use by the
 * viewBinding delegate.
 */
package app.exchange.flow

import androidx.fragment.app.Fragment
import io.calvinor.smartwallet.databinding.FragmentLiquidityDetailBinding

class LiquidityFeeBinder : (Fragment) -> FragmentLiquidityDetailBinding {
    override fun invoke(fragment: Fragment): FragmentLiquidityDetailBinding {
        val rootView = fragment.requireView()
        return FragmentLiquidityDetailBinding.bind(rootView)
    }
}
