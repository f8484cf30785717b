/*
 * Handles a confirmed send by hiding loading and giving the listener the balance and the operation
 * hash (the pair's first element).
 */
package app.send.confirmation

import app.balance.Balance

class ConfirmRequestObserver(val fragment: SendConfirmationFragment) : (Pair<String, Balance<*>>) -> Unit {

    override fun invoke(pair: Pair<String, Balance<*>>) {
        fragment.hideLoading()
        fragment.listener?.onSendConfirmed(pair.second, pair.first)
    }
}
