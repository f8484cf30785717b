/*
 * Validates an address field on every text change and shows the matching error on the
 * IconClearEditText. Each change is checked with the two injected predicates and reported through
 * onValid or onInvalid; the other TextWatcher callbacks do nothing.
 */
package app.ui.widget

import android.text.Editable
import android.text.TextWatcher
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.custom.IconClearEditText
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AddressTextWatcher(
    private val text: IconClearEditText,
    private val isValidAddress: (String) -> Boolean,
    private val isOwnAddress: (String) -> Boolean,
    private val onValid: (String) -> Unit,
    private val onInvalid: (String) -> Unit,
    disposables: CompositeDisposable,
    private val onCleared: () -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
        val address = string.toString()
        // An address passes only if isValidAddress accepts it and isOwnAddress rejects it.
        val isValid = isValidAddress(address) && !isOwnAddress(address)
        when {
            // An empty field is handled like a valid address: no error is shown
            address.isEmpty() || isValid -> {
                text.clearError()
                onValid(address)
            }
            // Reached only when isValid is false, so an own address gets the own-address message
            // even when isValidAddress would accept it; anything else falls to the generic invalid
            // message.
            isOwnAddress(address) -> {
                text.showError(text.context.getString(R.string.error_own_address))
                onInvalid(address)
            }
            else -> {
                text.showError(text.context.getString(R.string.error_invalid_address))
                onInvalid(address)
            }
        }
    }
}
