/*
 * Hosts the currency list screen for picking a local currency. Callers launch it with the Intent
 * from startIntent, and onCreate adds a CurrencyListFragment. When the fragment calls onFinished,
 * the activity returns RESULT_OK and closes. Entry and back exits use matching slide animations.
 */
package io.calvinor.smartwallet.ui.currency

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.addFragment
import app.util.rx.hideKeyboard
import app.wallet.core.extensions.setUpActivity
import app.activityresult.BaseActivity
import app.exchange.currency.CurrencyListFragment
import io.calvinor.smartwallet.R

class LocalCurrencyActivity : BaseActivity(R.layout.activity_fragment), CurrencyListFragment.CurrencyListListener {

    companion object {
        /**
         * The Intent carries no extras, so the caller gets back only the result code.
         */
        fun startIntent(context: Context): Intent = Intent(context, LocalCurrencyActivity::class.java)
    }

    override fun onFinished() {
        setResult(Activity.RESULT_OK)
        finishAfterTransition()
    }

    override fun onBackPressed() {
        hideKeyboard(currentFocus)
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpActivity()

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a fresh start avoids a second CurrencyListFragment and a replayed entry animation.
        if (savedInstanceState == null) {
            val frag = CurrencyListFragment()
            addFragment(frag, R.id.container_fragment)

            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }
}
