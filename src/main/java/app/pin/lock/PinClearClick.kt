/*
 * An Rx consumer that calls the activity's clearText for each emitted item and ignores the item's
 * value.
 */
package app.pin.lock

import io.calvinor.smartwallet.ui.security.lock.AuthLoginActivity
import io.reactivex.rxjava3.functions.Consumer

class PinClearClick<T : Any>(private val activity: AuthLoginActivity) : Consumer<T> {
    override fun accept(t: T) {
        activity.clearText()
    }
}
