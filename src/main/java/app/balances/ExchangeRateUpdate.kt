/*
 * Unpacks each exchange rate and currency bundle pair and passes both to the fragment's total
 * balance update.
 */
package app.balances

import app.model.token.CurrencyBundle
import app.activityresult.BaseActivity
import java.math.BigDecimal

class ExchangeRateUpdate(hostActivity: BaseActivity, private val activity: BalancesFragment) : (Pair<BigDecimal, CurrencyBundle>) -> Unit {

    override fun invoke(it: Pair<BigDecimal, CurrencyBundle>) {
        activity.updateTotalBalance(it.first, it.second)
    }
}
