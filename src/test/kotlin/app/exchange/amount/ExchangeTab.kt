package app.exchange.amount

import android.os.Bundle
import app.activityresult.BaseActivity
import app.exchange.options.ExchangeOptionsFragment
import app.model.token.TokenInfoBundle
import io.calvinor.smartwallet.R

/**
 * Main tab 1 as the main screen's pager holds it (MainPagerAdapter position 1), with the main
 * screen's hand-on of the token picker and options results, for tests until the main screen runs.
 */
class ExchangeTab : BaseActivity(R.layout.activity_fragment),
    ExchangeChangeTokenFragment.TokenSelectionListener, ExchangeOptionsFragment.SlippageListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container_fragment, ExchangeAmountFragment()).commitNow()
        }
    }

    override fun onTokenSelected(tokenInfo: TokenInfoBundle, mode: Int) {
        supportFragmentManager.fragments.filterIsInstance<ExchangeActions>().forEach { it.setToken(tokenInfo.token, mode) }
    }

    override fun onSlippageChanged(slippageTolerance: Double, timeoutMinutes: Int) {
        supportFragmentManager.fragments.filterIsInstance<ExchangeActions>().forEach {
            it.onSlippageAndTimeoutSet(slippageTolerance, timeoutMinutes)
        }
    }
}
