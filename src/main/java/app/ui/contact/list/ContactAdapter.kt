/*
 * Lists contacts by name in a RecyclerView and lets the caller wire each row through onItemClick,
 * which gets the contact and the row's view on every bind.
 */
package app.ui.contact.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contact.MagmaContact
import io.calvinor.smartwallet.R

class ContactAdapter(
    values: List<MagmaContact>,
    private val onItemClick: (MagmaContact, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = values

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder. Because rows are recycled,
        // onItemClick runs again for whichever contact the reused view now shows.
        val item = items[position]
        (holder as ContactViewHolder).nameView.text = item.name

        // Set on item click listener
        onItemClick.invoke(item, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_contact, parent, false)
        )
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.contact_name)!!
    }
}
