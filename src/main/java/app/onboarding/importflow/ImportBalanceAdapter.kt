/*
 * Shows a list that mixes wallet balance rows with section headers. Any element that is an
 * ImportBalance becomes a balance row, and anything else becomes a header. Each balance row shows
 * a shortened address and, when present, an XTZ line and a yes/no line for other tokens, with the
 * value part set in a regular font span. Binding also hands each row's item and view to the
 * caller's callback, which is how the caller attaches its own click handling.
 */
package app.onboarding.importflow

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.applyFontSpan
import app.util.hide
import app.util.shortenAddress
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.RowImportBalanceBinding
import io.calvinor.smartwallet.databinding.RowImportBalanceHeaderBinding

class ImportBalanceAdapter(private val values: List<Any>, private val onItemClick: (ImportBalance, View) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = values.size

    /**
     * The type test picks the layout: an ImportBalance gives VIEW_ITEM, and any other element,
     * such as a header label, gives VIEW_HEADER.
     */
    override fun getItemViewType(position: Int): Int = if (values[position] is ImportBalance) VIEW_ITEM else VIEW_HEADER

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is BalanceViewHolder -> {
                val context = holder.itemView.context
                val item = values[i] as ImportBalance

                with(holder.binding) {
                    address.text = item.address.shortenAddress()

                    // A null balance hides the row. Views are recycled, so each branch sets the
                    // visibility itself rather than keeping the state left by a previous row.
                    if (item.xtzBalance != null) {
                        val xtzBalanceText = context.getString(R.string.onb_import_balance_subtitle, item.xtzBalance)
                        val spannableText =
                            context.applyFontSpan(SpannableString(xtzBalanceText), R.font.barlow_regular, item.xtzBalance)
                        balanceXtz.text = spannableText
                        balanceXtz.visibility = View.VISIBLE
                    } else {
                        balanceXtz.hide()
                    }

                    if (item.faTokenBalance != null) {
                        // True shows the yes text and false the no text, and only that word then
                        // gets the regular font span.
                        val otherTokens = if (item.faTokenBalance) context.getString(R.string.onb_import_balance_other_tokens_yes)
                        else context.getString(R.string.onb_import_balance_other_tokens_no)
                        val balanceText = context.getString(R.string.onb_import_balance_other_tokens, otherTokens)
                        val spannableText =
                            context.applyFontSpan(SpannableString(balanceText), R.font.barlow_regular, otherTokens)
                        balanceTokens.text = spannableText
                        balanceTokens.visibility = View.VISIBLE
                    } else {
                        balanceTokens.hide()
                    }
                }

                // This runs on every bind, not on a tap. The callback receives the row view so
                // that it can attach its own click handling.
                onItemClick(item, holder.itemView)
            }

            is HeaderViewHolder -> {
                // Only position 0 gets the HD wallet header, and a header at any other position is
                // labelled non-HD.
                holder.binding.valueText.setText(when (i) {
                    0 -> R.string.onb_import_balance_hdwallet
                    else -> R.string.onb_import_balance_non_hdwallet
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (i) {
            VIEW_HEADER -> HeaderViewHolder(
                RowImportBalanceHeaderBinding.inflate(inflater, parent, false)
            )
            else -> BalanceViewHolder(
                RowImportBalanceBinding.inflate(inflater, parent, false)
            )
        }
    }

    inner class HeaderViewHolder(val binding: RowImportBalanceHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BalanceViewHolder(val binding: RowImportBalanceBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_ITEM = 1
        private const val VIEW_HEADER = 0
    }
}
