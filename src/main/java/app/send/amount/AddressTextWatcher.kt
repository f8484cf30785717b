/*
 * Checks the recipient address on every keystroke and sets the fragment's error text, Next button
 * and add-contact button to match. An address is accepted only if it passes the Tezos address
 * check and is not the user's own address. An empty field clears the error but leaves Next
 * disabled. The watcher reads both of the fragment's view models, so they must be assigned before
 * the first text change.
 */
package app.send.amount

import android.text.Editable
import android.text.TextWatcher
import app.util.hide
import app.util.show
import io.calvinor.smartwallet.R
import io.calvinor.kotlintezos.crypto.isTezosAddress

class AddressTextWatcher(private val fragment: RecipientFragment) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {}

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val text = p0.toString()
        val isUserAddress = fragment.recipientViewModel.isUserAddress(fragment.binding.inputAddress.inputField.text.toString())
        val isValidAddress = text.isTezosAddress() && !isUserAddress

        // Empty text skips this branch, so clearing the field removes any error; for the user's
        // own address the own-address message wins over the generic one.
        if (text.isNotEmpty() && !isValidAddress) {
            val error = if (isUserAddress) {
                fragment.getString(R.string.error_own_address)
            } else {
                fragment.getString(R.string.error_invalid_address)
            }
            fragment.binding.inputAddress.showError(error)
            fragment.binding.actionNext.setEnabled(false)
            fragment.binding.actionAdd.hide()
        } else {
            fragment.binding.inputAddress.clearError()
            if (isValidAddress) {
                fragment.binding.actionNext.setEnabled(true)
                // The add-contact button appears only for a valid address that no saved contact
                // already holds.
                if (fragment.contactsViewModel.findContactByAddress(text) == null) {
                    fragment.binding.actionAdd.show()
                } else {
                    fragment.binding.actionAdd.hide()
                }
            } else {
                fragment.binding.actionNext.setEnabled(false)
                fragment.binding.actionAdd.hide()
            }
        }
    }
}
