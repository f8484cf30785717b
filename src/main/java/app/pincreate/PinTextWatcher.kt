/*
 * Forwards every text change in the PIN field, converted to a string, to the fragment's current
 * pinListener; the before-change and after-change hooks do nothing.
 */
package app.pincreate

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for the PIN edittext field.
 */
class PinTextWatcher(private val fragment: PinVerifyFragment) : TextWatcher {

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val text = p0.toString()
        fragment.pinListener?.onPinChanged(text)
    }

    override fun afterTextChanged(p0: Editable?) { }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
}
