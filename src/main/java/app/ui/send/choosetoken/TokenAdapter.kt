/*
 * Binds each TokenItemClick to a row showing its symbol, formatted balance and an optional
 * currency value. The supplied callback attaches the row's click handling at bind time.
 */
package app.ui.send.choosetoken

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.TokenItemClick
import app.util.hide
import app.util.show
import io.calvinor.smartwallet.R

class TokenAdapter(val values: List<TokenItemClick>,
                   val onItemClick: (TokenItemClick, View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TokenViewHolder).let {
            val item = values[position]
            it.symbolView!!.text = item.token.symbol
            it.balanceView!!.text = item.balance.formatFor(item.token)
            // A null or blank currency string hides the view. Otherwise the view is shown again,
            // because a recycled row may have hidden it.
            if (item.balanceCurrency.isNullOrBlank()) {
                it.currencyBalanceView.hide()
            } else {
                it.currencyBalanceView.show()
                it.currencyBalanceView!!.text = item.balanceCurrency
            }
            // This runs on every bind, not on tap. With TokenItemBinder, it sets the row's
            // listener and replaces any listener left from a previous item.
            onItemClick(item, it.itemView)
        }
    }

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_choose_token, parent, false)
        return TokenViewHolder(view)
    }

    inner class TokenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val symbolView = view.findViewById<TextView>(R.id.token_symbol)
        val balanceView = view.findViewById<TextView>(R.id.token_balance)
        val currencyBalanceView = view.findViewById<TextView>(R.id.token_balance_currency)
    }
}
