/*
 * Copies the contact's primary address when the address view is clicked, then confirms with a
 * snackbar on that view.
 */
package app.contact.detail

import android.view.View
import app.util.rx.copyToClipboard
import io.reactivex.rxjava3.functions.Consumer

class CopyAddressConsumer(private val fragment: ContactDetailFragment) : Consumer<Any> {

    override fun accept(p1: Any) {
        val view = p1 as View
        // With no contact or no primary address, nothing is copied.
        fragment.contact?.getPrimaryAddress()?.let {
            fragment.activity.copyToClipboard(it, CopySuccessAction(view))
        }
    }
}
