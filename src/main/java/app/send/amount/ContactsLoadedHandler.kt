/*
 * Handles loaded contacts by hiding the loading indicator and empty-status text, showing the list,
 * and installing a new adapter over the given items on every call.
 */
package app.send.amount

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contact.MagmaContact as Contact
import app.util.hide
import app.util.show
import app.ui.contact.list.ContactAdapter
import io.calvinor.smartwallet.R

class ContactsLoadedHandler(val fragment: RecipientFragment) :
    (List<Contact>) -> Unit {

    override fun invoke(items: List<Contact>) {
        fragment.hideLoading()
        fragment.view?.findViewById<TextView>(R.id.empty_status).hide()
        fragment.view?.findViewById<RecyclerView>(R.id.list).show()
        // The binder holds this handler so that row clicks can reach the fragment's listener.
        fragment.view!!.findViewById<RecyclerView>(R.id.list)!!.adapter =
            ContactAdapter(
                items,
                ContactBinder(this)
            )
    }

}
