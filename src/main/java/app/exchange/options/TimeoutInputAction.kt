package app.exchange.options

import io.calvinor.smartwallet.R

class TimeoutInputAction(private val fragment: ExchangeOptionsFragment, private val timeoutHint: String):
    (String) -> Unit {
    override fun invoke(input: String) {
        // A blank field is valid, because onDestroyView() stores TIMEOUT_DEFAULT for it.
        if (!input.isBlank()) {
            // Revalidate the Timeout
            var valid = true
            try {
                val minutes = input.toInt()
                // An int that is too large for toInt() takes the NumberFormatException path and is
                // also invalid.
                if (minutes !in ExchangeOptionsFragment.TIMEOUT_MIN..ExchangeOptionsFragment.TIMEOUT_MAX) {
                    valid = false
                }
            } catch (e: NumberFormatException) {
                valid = false
            }

            // Only the error is toggled here; onDestroyView() corrects the stored value.
            if (!valid) {
                fragment.binding().mainView.inputTimeout.showError(fragment.getString(R.string.error_exchange_timeout))
            } else {
                fragment.binding().mainView.inputTimeout.clearError()
            }
        } else {
            fragment.binding().mainView.inputTimeout.clearError()
        }
    }
}
