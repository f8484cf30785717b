/*
 * Binds a currency row by attaching a click listener that carries this binder and the row's
 * bundle.
 */
package app.exchange.currency

import android.view.View
import app.model.token.CurrencyBundle

class CurrencyBinder(val fragment: CurrencyListFragment) : (CurrencyBundle, View) -> Unit {
    override fun invoke(bundle: CurrencyBundle, view: View) {
        view.setOnClickListener(CurrencyClickListener(this, bundle))
    }
}
