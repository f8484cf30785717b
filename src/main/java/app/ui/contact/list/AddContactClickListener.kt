/*
 * Handles clicks on the add-contact button by opening AddContactActivity for a result under
 * RequestCode.ADD_CONTACT, with type 0 and no existing contact as extras.
 */
package app.ui.contact.list

import android.content.Intent
import android.os.Parcelable
import app.navigation.Navigator
import app.navigation.RequestCode
import io.calvinor.smartwallet.ui.main.contact.edit.AddContactActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Click on the add contact button
 */
class AddContactClickListener<T : Any>(private val fragment: ContactListFragment) : Consumer<T> {
    override fun accept(view: T) {
        // The fragment has no context once it is detached, and then the click is ignored.
        fragment.context?.let {
            val intent = Intent(it, AddContactActivity::class.java)
            intent.putExtra("args.add_contact.type", 0)
            intent.putExtra("args.add_contact.contact", null as Parcelable?)
            Navigator.launchForResult(it, intent, RequestCode.ADD_CONTACT)
        }
    }
}
