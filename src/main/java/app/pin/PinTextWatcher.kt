/*
 * Revalidates the PIN on every text change, including the programmatic clears in renderStep.
 */
package app.pin

import android.text.Editable
import android.text.TextWatcher

class PinTextWatcher(private val fragment: PinCreateFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each change revalidates the whole field, so the error text and Next state always match
        // the current input.
        val input = s.toString()
        fragment.validatePin(input)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

}
