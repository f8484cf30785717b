/*
 * Passes the loaded Boolean to the caller's callback, then tells the view model the load finished.
 */
package app.onboarding.seedphrase

import io.reactivex.rxjava3.functions.Consumer

class BooleanCallbackConsumer(
    val viewModel: OnboardingViewModel,
    val callback: (Boolean) -> Unit,
) : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        callback(result)
        viewModel.onLoadFinished()
    }
}
