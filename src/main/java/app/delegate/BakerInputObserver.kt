/*
 * Wires a clearable address field. Each edit is trimmed and sent to the text and address
 * callbacks, and then to the scan callback if the text is a valid address. The clear icon empties
 * the field.
 */
package app.delegate

import android.text.Editable
import android.text.TextWatcher
import io.calvinor.smartwallet.ui.custom.IconClearEditText
import io.reactivex.rxjava3.disposables.CompositeDisposable
import shared.common.utils.crypto.ext.isValidAddress

/**
 * Each text change goes to onTextChanged and onAddressChanged; a complete Tezos address also goes
 * to onDidFinishScanCallback. The icon clears the text.
 */
fun IconClearEditText.observe(
    compositeDisposable: CompositeDisposable,
    onAddressChanged: (String) -> Unit,
    onTextChanged: (String) -> Unit,
    onDidFinishScanCallback: (String) -> Unit
) {
    inputField.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Null text becomes empty, and trimming lets a pasted address with spaces still
            // validate.
            val text = s?.toString()?.trim().orEmpty()
            onTextChanged(text)
            onAddressChanged(text)
            if (text.isValidAddress()) {
                onDidFinishScanCallback(text)
            }
        }
    })
    // Clearing triggers afterTextChanged, so the callbacks then receive an empty string.
    onIconClicked(compositeDisposable) {
        inputField.setText("")
    }
}
