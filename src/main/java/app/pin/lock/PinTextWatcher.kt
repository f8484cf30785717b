/*
 * Sends every change of the watched text to the activity's pin callbacks as the whole new text.
 * The before-change and after-change hooks do nothing.
 */
package app.pin.lock

import android.text.Editable
import android.text.TextWatcher
import io.calvinor.smartwallet.ui.security.lock.AuthLoginActivity

class PinTextWatcher(val activity: AuthLoginActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence becomes the string "null", because toString on a nullable receiver does
        // that.
        val inputPin = s.toString()
        activity.pinCallbacks?.onPinChanged(inputPin)
    }
}
