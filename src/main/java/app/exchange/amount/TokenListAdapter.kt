/*
 * Binds a list of token bundles to rows showing each token's logo, symbol and name. When
 * showBalance is set, the row also shows the balance and its value in the bundle's currency. Rows
 * are inflated from row_exchange_token, and their views are looked up once per holder.
 */
package app.exchange.amount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.token.CurrencyBundle
import app.model.token.TokenInfoBundle
import app.util.formatCurrency
import app.util.rx.ToolbarHelper
import io.calvinor.smartwallet.R

internal class TokenListAdapter(
    private val currencyBundle: CurrencyBundle,
    private val values: List<TokenInfoBundle>,
    private val showBalance: Boolean,
    private val onItemClick: (TokenInfoBundle, View) -> Unit
) :
    RecyclerView.Adapter<TokenListAdapter.TokenViewHolder>() {
    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val item = values[position]
        val context = holder.itemView.context

        // Builds a drawable name from the locale-lowercased symbol, so "ABC" looks for
        // token_abc_logo; a missing resource or context gives 0.
        val drawableId = context?.resources?.getIdentifier(
            "token_${item.token.symbol.lowercase(
                ToolbarHelper.getLocale(
                    context
                )
            )}_logo", "drawable", context.packageName
        ) ?: 0
        // An id of 0 means no logo exists, so the tez logo is used instead.
        holder.tokenImage.setImageResource(drawableId.takeUnless { it == 0 } ?: R.drawable.token_xtz_logo)
        holder.tokenSymbol.text = item.token.symbol
        holder.tokenName.text = item.token.name
        // When showBalance is false, both balance views are left as they are.
        if (showBalance) {
            holder.tokenBalance.text = item.balance.formatted
            // The currency value is the balance multiplied by the token's currency exchange rate,
            // then formatted with currencyBundle.
            holder.tokenBalanceCurrency.text =
                formatCurrency(item.balance.multiplyBy(item.exchange.currencyExchange), currencyBundle)
        }

        // Called on every bind, with the row view, rather than from a click listener set in the
        // adapter.
        onItemClick(item, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        return TokenViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_exchange_token, parent, false)
        )
    }

    /**
     * findViewById runs once per holder, and each `!!` throws if the layout lacks that id.
     */
    class TokenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tokenImage: ImageView = view.findViewById(R.id.token_image)!!
        val tokenSymbol: TextView = view.findViewById(R.id.token_symbol)!!
        val tokenName: TextView = view.findViewById(R.id.token_name)!!
        val tokenBalance: TextView = view.findViewById(R.id.token_balance)!!
        val tokenBalanceCurrency: TextView = view.findViewById(R.id.token_balance_currency)!!
    }
}
