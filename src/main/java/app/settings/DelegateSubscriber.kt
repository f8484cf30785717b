/*
 * Once a preference write succeeds, fetches the current delegate again and routes its result or
 * error to the delegate handlers, keeping the subscription in disposables.
 */
package app.settings

import app.util.addTo
import app.util.applySchedulers
import io.reactivex.rxjava3.functions.Consumer

class DelegateSubscriber(val viewModel: SettingsViewModel, val biometricAvailability: Boolean) : Consumer<Any> {

    override fun accept(arg: Any) {
        addTo(viewModel.delegateUseCase.getCurrentDelegate().applySchedulers().subscribe(DelegateSuccessHandler(this), DelegateErrorHandler(this)), viewModel.disposables)
    }
}
