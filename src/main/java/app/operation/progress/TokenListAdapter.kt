/*
 * Displays a fixed list of TokenItemClick rows in a RecyclerView, inflating one row_token view per
 * holder and binding each item's symbol, balance and optional texts into it.
 */
package app.operation.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.TokenItemClick
import app.util.hide
import app.util.show
import io.calvinor.smartwallet.R

class TokenListAdapter(
    private val values: List<TokenItemClick>,
    private val onItemClick: (TokenItemClick, View) -> Unit
) : RecyclerView.Adapter<TokenListAdapter.TokenViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TokenViewHolder {
        return TokenViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_token, parent, false))
    }

    override fun onBindViewHolder(holder: TokenListAdapter.TokenViewHolder, i: Int) {
        val obj = values[i]
        holder.symbolText.text = obj.token.symbol
        holder.balanceText.text = obj.balance.formatted
        // Holders are reused, so each optional view must be shown again whenever it has text;
        // otherwise a view hidden for an earlier row would stay hidden. A null or blank value
        // hides it.
        if (obj.exchange.isNullOrBlank()) {
            holder.exchangeText.hide()
        } else {
            holder.exchangeText.show()
            holder.exchangeText.text = obj.exchange
        }
        if (obj.balanceCurrency.isNullOrBlank()) {
            holder.balanceCurrencyText.hide()
        } else {
            holder.balanceCurrencyText.show()
            holder.balanceCurrencyText.text = obj.balanceCurrency
        }
        // The callback runs on every bind with the item and its row view, not when the row is
        // clicked, so any click handling must be attached by the callback itself.
        onItemClick.invoke(obj, holder.itemView)
    }

    /**
     * The row count always follows the size of the list given at construction.
     */
    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * The four text views are looked up once per holder; if row_token lacks any of these ids, the
     * !! makes holder creation throw.
     */
    inner class TokenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val exchangeText: TextView = view.findViewById(R.id.token_exchange)!!
        internal val symbolText: TextView = view.findViewById(R.id.token_symbol)!!
        internal val balanceText: TextView = view.findViewById(R.id.token_balance)!!
        internal val balanceCurrencyText: TextView = view.findViewById(R.id.token_balance_currency)!!
    }
}
