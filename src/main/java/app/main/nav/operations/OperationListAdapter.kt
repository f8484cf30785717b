/*
 * Renders a flat list that mixes date headers and operation rows in a RecyclerView.
 * getItemViewType marks FormattedDate items as headers and everything else as operations, and
 * onCreateViewHolder inflates the matching layout for that type. onBindViewHolder casts the holder
 * and the item based on the same check, so the three methods have to agree on it. Operation rows
 * derive their label, amounts, detail and fee text from an OperationForView together with string
 * resources.
 */
package app.main.nav.operations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wallet.operation.Operation.OperationType
import io.calvinor.kotlintezos.model.OperationStatus
import app.util.hideView
import app.util.showView
import io.calvinor.smartwallet.R
import app.model.operation.FormattedDate
import app.model.operation.OperationForView
import app.model.operation.OperationItem

class OperationListAdapter(
    private val items: List<OperationItem>,
    val onItemClick: (OperationForView, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These two constants are the view type values passed from getItemViewType to
         * onCreateViewHolder.
         */
        private const val TYPE_ROW_HEADER = 1
        private const val TYPE_ROW_OPERATION = 2
    }

    inner class OperationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make holder creation fail at once if the row layout lacks any of
         * these ids.
         */
        val errorIcon: ImageView = view.findViewById(R.id.icon_error)!!
        val typeView: TextView = view.findViewById(R.id.operation_type)!!
        val detailView: TextView = view.findViewById(R.id.operation_detail)!!
        val amountView: TextView = view.findViewById(R.id.operation_amount)!!
        val amountExtraView: TextView = view.findViewById(R.id.operation_amount_extra)!!
        val feesView: TextView = view.findViewById(R.id.operation_fees)!!
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.header)!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a FormattedDate is treated as an operation, so the list must hold
        // only FormattedDate and OperationForView items for the cast in onBindViewHolder to
        // succeed.
        return when (items[position]) {
            is FormattedDate -> TYPE_ROW_HEADER
            else -> TYPE_ROW_OPERATION
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val item = items[position]
        if (item is FormattedDate) {
            (holder as HeaderViewHolder).let {
                it.titleView.text = item.formattedDate
            }
        } else {
            (holder as OperationViewHolder).let { opHolder ->
                val operationForView = item as OperationForView
                val context = opHolder.itemView.context

                // Every status other than APPLIED is shown as failed.
                val showAsFailed = operationForView.status != OperationStatus.APPLIED
                // TYPE
                var type = when (operationForView.type) {
                    OperationType.SEND -> context.getString(R.string.act_type_send)
                    OperationType.RECEIVE -> context.getString(R.string.act_type_receive)
                    OperationType.SWAP -> context.getString(R.string.act_type_exchange)
                    // A delegation with a blank destination is labelled as a delegation removal.
                    OperationType.DELEGATE -> if (operationForView.destination.isBlank())
                        context.getString(R.string.act_type_delegation_remove)
                    else context.getString(R.string.act_type_delegation)
                    OperationType.ORIGINATION -> context.getString(R.string.act_type_origination)
                    OperationType.REVEAL -> context.getString(R.string.act_type_reveal)
                    OperationType.UNKNOWN -> context.getString(R.string.act_type_unknown)
                }
                if (showAsFailed) {
                    // The plain type label is passed as a format argument, so the failed string
                    // wraps it rather than replacing it.
                    type = context.getString(R.string.act_type_failed, type)
                }
                opHolder.typeView.text = type

                // AMOUNTS
                if (showAsFailed) {
                    opHolder.errorIcon.showView()
                    opHolder.amountView.text = context.getString(R.string.act_empty)
                    opHolder.amountExtraView.hideView()
                } else {
                    // A missing formatted amount falls back to the empty placeholder string.
                    val amount: String = operationForView.formattedAmount ?: context.getString(R.string.act_empty)
                    opHolder.amountView.text = amount

                    val secondaryAmount = operationForView.formattedAmountExtra
                    if (secondaryAmount != null) {
                        opHolder.amountExtraView.showView()
                        opHolder.amountExtraView.text = secondaryAmount
                    } else {
                        opHolder.amountExtraView.hideView()
                    }
                    opHolder.errorIcon.hideView()
                }

                // DETAIL
                val source = operationForView.source
                val destination = operationForView.destination
                // The detail starts from the operation's own detail and is then overridden per
                // type. UNKNOWN keeps it unchanged.
                var detail = operationForView.detail
                when (operationForView.type) {
                    OperationType.SEND -> {
                        detail = context.getString(R.string.act_destination_to, destination)
                    }
                    OperationType.RECEIVE -> {
                        detail = context.getString(R.string.act_destination_from, source)
                    }
                    OperationType.SWAP -> {
                        // For a swap, the liquidity fee note is appended on a new line after the
                        // existing detail.
                        detail += "\n" + context.getString(R.string.act_liquidity_fee)
                    }
                    OperationType.DELEGATE -> {
                        // A delegation to a baker shows the destination, while a removal keeps the
                        // original detail.
                        if (!destination.isBlank()) {
                            detail = context.getString(R.string.act_destination_to, destination)
                        }
                    }
                    OperationType.ORIGINATION -> {
                        detail = context.getString(R.string.act_destination_contract, destination)
                    }
                    OperationType.UNKNOWN -> {
                    }
                    OperationType.REVEAL -> {
                        detail = context.getString(R.string.act_from_my_wallet)
                    }
                }
                // A null detail hides the view, and a non-null one shows it again, which resets a
                // recycled row.
                detail?.let { value ->
                    opHolder.detailView.showView()
                    opHolder.detailView.text = value
                } ?: opHolder.detailView.hideView()

                // FEE
                val fee: String = operationForView.formattedFees ?: context.getString(R.string.act_empty)
                // The fee, or the empty placeholder when it is null, is inserted into the network
                // fee string.
                opHolder.feesView.text = context.getString(R.string.act_network_fee, fee)

                onItemClick(operationForView, opHolder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        // The viewType comes from getItemViewType, and anything other than a header inflates the
        // operation row layout.
        when (viewType) {
            TYPE_ROW_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_operation_header, parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_operation, parent, false)
                viewHolder = OperationViewHolder(view)
            }
        }
        return viewHolder
    }

}
