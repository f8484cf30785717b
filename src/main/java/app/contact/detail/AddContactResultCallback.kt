/*
 * Handles the ADD_CONTACT result that the detail fragment subscribes to. It swaps in the returned
 * contact and redraws the header, and leaves both unchanged when the data or the extra is missing.
 */
package app.contact.detail

import app.activityresult.ActivityResult
import app.contact.MagmaContact

class AddContactResultCallback(private val fragment: ContactDetailFragment) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        result.data?.getParcelableExtra<MagmaContact>("args.add_contact.contact")?.let {
            fragment.contact = it
            fragment.populateHeader(it)
        }
    }
}
