/*
 * Handles save clicks. If the view model holds a contact, it saves with an empty account and the
 * fields' current text. Otherwise it opens a chooser for Google accounts, and the fragment
 * observes the ACCOUNTS_PICKER result. Nothing starts when the fragment has no activity.
 */
package app.ui.contact.add

import app.navigation.Navigator
import app.navigation.RequestCode
import app.util.startForResult
import com.google.android.gms.common.AccountPicker
import io.reactivex.rxjava3.functions.Consumer

internal class SaveOrPickAccountConsumer<T : Any>(
    private val fragment: AddContactFragment
) : Consumer<T> {

    override fun accept(view: T) {
        if (fragment.getViewModel().contact != null) {
            fragment.getViewModel().addContact(
                account = "",
                name = fragment.binding.name.inputField?.text.toString(),
                address = fragment.binding.address.inputField?.text.toString()
            )
        } else {
            val activity = fragment.activity
            val intent = AccountPicker.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
            activity?.let {
                Navigator.startForResult(it, intent, RequestCode.ACCOUNTS_PICKER)
            }
        }
    }
}
