/*
 * Reacts to a click on the fee row by passing the confirmation's fee bundle to the fragment's
 * listener, if one is attached.
 */
package app.send.confirmation

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class ErrorActionListener(private val action: ResultObserver, private val result: ConfirmationForView) : Consumer<View> {
    override fun accept(t: View) {
        action.fragment.listener?.onSendResult(result.fees)
    }
}
