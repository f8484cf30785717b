/*
 * Shows a fixed list of delegates, one row each: Picasso loads the logo, the name appears only
 * when present, the address is shortened, and an underlined remove button shows only for the
 * current, not-removed delegate. Each bind also hands the entry and its row view to the supplied
 * callback.
 */
package app.delegate

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import io.calvinor.smartwallet.R
import app.util.hide
import app.util.show
import app.util.shortenAddress

class BakerListAdapter(
    private val values: List<DelegateForView>,
    private val onItemClick: (DelegateForView, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Gets the number of bakers in the list
    override fun getItemCount(): Int {
        return values.size
    }

    // Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_delegate, parent, false)
        return BakerViewHolder(view)
    }

    // Binds each baker in the list to a view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BakerViewHolder).run {
            val itemDelegate = values[position]

            // The blue circle shows both while the logo loads and after a failed load.
            Picasso.get()
                .load(itemDelegate.imageUrl)
                .placeholder(R.drawable.circle_blue_bg)
                .error(R.drawable.circle_blue_bg)
                .into(logoView)

            // Rows are recycled, so a null name must hide the view explicitly or a previous row's
            // visibility would remain.
            itemDelegate.name?.let {
                nameView.show()
                nameView.text = it
            } ?: run {
                nameView.hide()
            }

            addressView.text = itemDelegate.address.shortenAddress()

            // OR keeps the other paint flags, and repeated binds leave the underline set only
            // once.
            if (itemDelegate.current && !itemDelegate.removed) {
                removeButton.show()
                removeButton.paintFlags = removeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                removeButton.hide()
            }

            // This runs on every bind, not on a tap, so it repeats whenever a row is rebound.
            onItemClick.invoke(itemDelegate, itemView)
        }
    }

    inner class BakerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout lacking any of these ids fail when the holder is created.
         */
        val logoView: ImageView = view.findViewById(R.id.baker_logo)!!
        val nameView: TextView = view.findViewById(R.id.baker_name)!!
        val addressView: TextView = view.findViewById(R.id.baker_address)!!
        val removeButton: MaterialButton = view.findViewById(R.id.action_remove)!!
    }
}
