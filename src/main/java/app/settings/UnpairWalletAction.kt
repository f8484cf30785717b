/*
 * Runs UnpairCallable as an RxJava Single with applySchedulers, and adds the subscription to the
 * view model's disposables.
 */
package app.settings

import app.util.*
import io.reactivex.rxjava3.core.Single

class UnpairWalletAction(val fragment: SettingsFragment) : () -> Unit {

    /**
     * Both the success and the error consumer run this restart, so the app relaunches whether
     * unpairing succeeds or fails.
     */
    private val failSafeAction = RestartAppAction(this)

    override fun invoke() {
        val viewModel = fragment.viewModel
        Single.fromCallable(UnpairCallable(viewModel))
            .applySchedulers()
            .subscribe(SuccessConsumer(failSafeAction), ErrorConsumer(failSafeAction))
            .addTo(viewModel.disposables)
    }
}
