/*
 * Reports any error from the passphrase lookup to the callback as false, then signals
 * onLoadFinished.
 */
package app.onboarding.seedphrase

import io.reactivex.rxjava3.functions.Consumer

class FailureCallbackConsumer(
    val viewModel: OnboardingViewModel,
    val callback: (Boolean) -> Unit,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        callback(false)
        viewModel.onLoadFinished()
    }
}
