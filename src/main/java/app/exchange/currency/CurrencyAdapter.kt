/*
 * Renders a mixed list of currency rows and section headers in a RecyclerView. getItemViewType
 * maps each CurrencyForView to CURRENCY_TYPE and every other item to CURRENCY_HEADER.
 * onCreateViewHolder inflates the matching row layout from that code, and onBindViewHolder fills
 * whichever holder it receives. A header's text is picked by its position rather than by its item.
 * Each currency row hands its bundle and row view to the onItemClick callback.
 */
package app.exchange.currency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.token.CurrencyBundle
import io.calvinor.smartwallet.R

/**
 * Handles currencies
 */
class CurrencyAdapter(private val items: List<CurrencyListItem>,
                      private val onItemClick: (bundle: CurrencyBundle, view: View) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Anything other than a CurrencyForView, such as a CurrencyHeaderItem, becomes a header.
        return if (items[position] is CurrencyForView) CURRENCY_TYPE else CURRENCY_HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                val context = holder.itemView.context
                // Only position 0 gets the popular label; a header at any other position, for
                // example 5, gets the all label.
                holder.headerText.text = if (position == 0) context.getString(R.string.set_currency_popular)
                else context.getString(R.string.set_currency_all)
            }
            is CurrencyViewHolder -> {
                // The cast holds because only CurrencyForView items map to CURRENCY_TYPE and so
                // reach a CurrencyViewHolder.
                val currencyForView = item as CurrencyForView
                holder.symbolText.text = currencyForView.bundle.symbol
                holder.nameText.text = currencyForView.name
                // Called on every bind, so rebinding a row after scrolling calls the callback
                // again.
                onItemClick(currencyForView.bundle, holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != CURRENCY_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_currency, parent, false)
            CurrencyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_setting_header, parent, false)
            HeaderViewHolder(view)
        }
    }

    companion object {
        const val CURRENCY_HEADER = 0
        const val CURRENCY_TYPE = 2
    }

    internal class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val symbolText: TextView = view.findViewById(R.id.currency_symbol)!!
        val nameText: TextView = view.findViewById(R.id.currency_name)!!
    }

    internal inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView = view.findViewById(R.id.header)!!
    }
}
