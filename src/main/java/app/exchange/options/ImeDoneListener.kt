/*
 * Closes the options sheet when the timeout keyboard's Done action fires, hiding the keyboard
 * first.
 */
package app.exchange.options

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.rx.ToolbarHelper

class ImeDoneListener(private val fragment: ExchangeOptionsFragment, private val timeoutHint: String):
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding().mainView.inputTimeout.binding.input?.let { ToolbarHelper.hideKeyboard(
                it
            ) }
            // Dismissing leads to onDestroyView(), which saves and reports both settings.
            fragment.dismiss()
            handled = true
        }
        // Other actions return false and keep the default handling.
        return handled
    }
}
