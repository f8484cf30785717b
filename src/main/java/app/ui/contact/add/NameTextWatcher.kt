/*
 * Reacts only in onTextChanged. Blanking the name in the EDIT state drops the loaded contact and
 * resets the address field, and any other edit stores the name and updates whether Save is
 * enabled.
 */
package app.ui.contact.add

import android.text.Editable
import android.text.TextWatcher
import app.util.show

internal class NameTextWatcher(
    private val fragment: AddContactFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val viewModel = fragment.getViewModel()
        val str = s?.toString()
        val isEmpty = str == null || str.isBlank()

        // For example, clearing the name while editing sets IDLE and clears contact. Typing, or
        // clearing in any other state, stores str, which may be blank or null.
        val isName = if (isEmpty && viewModel.state == AddContactState.EDIT) {
            viewModel.state = AddContactState.IDLE
            viewModel.contact = null

            false
        } else {
            viewModel.name = str

            true
        }

        if (isName) {
            fragment.binding.actionNext.isEnabled = fragment.getViewModel().isSubmitEnabled()
        } else {
            fragment.binding.address.inputField?.setText(null)
            fragment.binding.address.clearError()

            fragment.binding.name.inputField?.isEnabled = true
            val state = fragment.getViewModel().state
            // This branch runs only after the state was set to IDLE above, so the name icon is
            // always shown again here.
            if (state == AddContactState.IDLE || state == AddContactState.EDIT || state == AddContactState.RETURNING) {
                fragment.binding.name.inputIcon.show()

            }
        }
    }
}
