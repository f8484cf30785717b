/*
 * Fills the add-contact form from a loaded contact and locks fields by view model state. The name
 * field stays editable only in states 0, 2 and 4. Its icon is hidden outside states 0 and 4, and
 * state 3 also removes its end icon. State 4 hides the address icon. The first stored address, if
 * there is one, is copied into the address field.
 */
package app.ui.contact.add

import app.util.hide
import app.contact.MagmaContact
import com.google.android.material.textfield.TextInputLayout
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.custom.IconClearEditText

class ContactFormBinder(private val fragment: AddContactFragment) : (MagmaContact) -> Unit {
    override fun invoke(contact: MagmaContact) {
        fragment.hideLoading()
        fragment.binding.name.inputField?.setText(contact.name)
        fragment.binding.name.inputField?.isEnabled =
                fragment.getViewModel().state in listOf(0, 2, 4)
        if (!(fragment.getViewModel().state == 0 || fragment.getViewModel().state == 4)) {
            fragment.binding.name.inputIcon.hide()
        }
        if (fragment.getViewModel().state == 3) {
            fragment.binding.name.findViewById<TextInputLayout>(R.id.input_layout)!!.endIconMode =
                    TextInputLayout.END_ICON_NONE
        }
        if (fragment.getViewModel().state == 4) {
            fragment.binding.address.inputIcon.hide()
        }
        if (contact.tezosAddresses.isNotEmpty()) {
            fragment.binding.address.inputField?.setText(contact.tezosAddresses[0].address)
        }
    }
}
