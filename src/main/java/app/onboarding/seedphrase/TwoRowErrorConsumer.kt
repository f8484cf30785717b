/*
 * Publishes an error from loading the two-row mnemonic as Resource.Failure on walletResult, then
 * calls onLoadFinished.
 */
package app.onboarding.seedphrase

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class TwoRowErrorConsumer(
    val viewModel: OnboardingViewModel,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.walletResult.setValue(Resource.Failure(error))
        viewModel.onLoadFinished()
    }
}
