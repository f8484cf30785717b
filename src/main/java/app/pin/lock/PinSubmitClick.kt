/*
 * For each emitted item, it passes the pin input's current text to the activity's pin callbacks as
 * a confirmed pin, if callbacks are set.
 */
package app.pin.lock

import io.calvinor.smartwallet.ui.security.lock.AuthLoginActivity
import io.reactivex.rxjava3.functions.Consumer

class PinSubmitClick<T : Any>(private val activity: AuthLoginActivity) : Consumer<T> {
    override fun accept(t: T) {
        activity.pinCallbacks?.onPinConfirmed(activity.binding.pin.pinInput.text.toString())
    }
}
