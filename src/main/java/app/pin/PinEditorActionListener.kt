/*
 * Handles the keyboard's Done action by validating the field and submitting the PIN only if it
 * passes.
 */
package app.pin

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class PinEditorActionListener(private val fragment: PinCreateFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (fragment.validatePin(fragment.binding.pinContainer.pinInput.text.toString())) {
                    fragment.submitPin()
                }
                // Done is reported as handled even when the PIN is invalid; other actions return
                // false for default handling.
                true
            }
            else -> false
        }
}
