/*
 * Classifies a price impact as low when it is strictly below 0.5.
 */
package app.exchange.options

import app.util.viewmodel.BaseViewModel
import app.storage.prefs.AppPreferences

class PriceImpactPreferences(val appPreferences: AppPreferences) : BaseViewModel() {

    /**
     * For example, 0.49 is low but 0.5 is not.
     */
    fun isLowImpact(priceImpact: Double): Boolean {
        return priceImpact < 0.5
    }
}
