/*
 * On a failed delegate lookup, rebuilds the settings list with no delegate and the subscriber's
 * biometric flag.
 */
package app.settings

import io.reactivex.rxjava3.functions.Consumer

class DelegateErrorHandler(val subscriber: DelegateSubscriber) : Consumer<Any> {

    override fun accept(arg: Any) {
        arg as Throwable
        subscriber.viewModel.buildItems(null,subscriber.biometricAvailability)
    }
}
