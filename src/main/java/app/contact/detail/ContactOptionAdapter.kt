/*
 * Shows a fixed set of contact actions (send, activity, edit, delete) as rows, each with a title
 * and an icon picked by its option type. onCreateViewHolder inflates the row layout, and
 * OptionViewHolder looks up its two views once. onBindViewHolder fills those views and dims the
 * send row when sendEnabled is false.
 */
package app.contact.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.calvinor.smartwallet.R

/**
 * options defaults to every OptionType in declaration order, and a caller may pass a subset or
 * another order.
 */
class ContactOptionAdapter(
    val options: List<OptionType> = OptionType.values().toList(),
    val sendEnabled: Boolean,
    val onItemClick: (optionType: OptionType, view: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = options[position]
        with(holder as OptionViewHolder) {
            itemView.context.run {
                // Both when blocks are expressions over the enum, so a new OptionType will not
                // compile until it has a title and an icon here.
                titleView.setText(when (item) {
                    OptionType.SEND -> R.string.con_details_send
                    OptionType.ACTIVITY -> R.string.con_details_history
                    OptionType.EDIT -> R.string.con_details_edit
                    OptionType.DELETE -> R.string.con_details_delete
                })
                iconView.setImageDrawable(getDrawable(when (item) {
                    OptionType.SEND -> R.drawable.ic_send
                    OptionType.ACTIVITY -> R.drawable.ic_activity
                    OptionType.EDIT -> R.drawable.ic_edit
                    OptionType.DELETE -> R.drawable.ic_delete
                }))
            }
            // Alpha is set in both branches because a recycled row keeps the alpha of the item it
            // showed last. Without this, a dimmed send row reused for another option would stay at
            // half opacity.
            if (item == OptionType.SEND && !sendEnabled) {
                holder.itemView.alpha = 0.5F
            } else {
                holder.itemView.alpha = 1F
            }
        }
        onItemClick(item, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_contact_option, parent, false)
        return OptionViewHolder(view)
    }

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions throw if the row layout lacks these ids.
         */
        val titleView: TextView = view.findViewById(R.id.option_name)!!
        val iconView: ImageView = view.findViewById(R.id.option_icon)!!
    }
}
