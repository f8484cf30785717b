/*
 * Ignores its argument, reads the address field's current text and returns
 * addressviewModel.isUserAddress for it.
 */
package app.ui.contact.add

import com.google.android.material.textfield.TextInputEditText
import io.calvinor.smartwallet.R

internal class AddressValidator(
    private val fragment: AddContactFragment
) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return fragment.addressviewModel.isUserAddress(fragment.binding.address.findViewById<TextInputEditText>(R.id.input)!!.text.toString())
    }
}
