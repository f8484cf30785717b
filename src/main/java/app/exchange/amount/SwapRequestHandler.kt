/*
 * Ends loading and opens ExchangeActivity with the swap request attached, expecting a result under
 * RequestCode.EXCHANGE.
 */
package app.exchange.amount

import android.content.Intent
import e.a.a.b.e.swap.SwapRequest
import app.navigation.Navigator
import app.navigation.RequestCode
import io.calvinor.smartwallet.ui.exchange.ExchangeActivity

/**
 * **WHAT**: Launch the Exchange Flow Activity
 */
internal class SwapRequestHandler(private val fragment: ExchangeAmountFragment) : (SwapRequest) -> Unit {
    override fun invoke(swapRequest: SwapRequest) {
        fragment.hideLoading()
        // When the fragment is not attached to an activity, loading is still hidden but nothing is
        // launched.
        fragment.activity?.let { context ->
            val intent = Intent(context, ExchangeActivity::class.java).apply {
                // The receiving screen must read the request under this same extra key.
                putExtra("arg.swap.fields", swapRequest)
            }
            Navigator.launchForResult(context, intent, RequestCode.EXCHANGE)
        }
    }
}
