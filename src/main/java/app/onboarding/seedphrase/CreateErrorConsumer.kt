/*
 * Wraps any error from the seed phrase check in Resource.Failure on boolResult, then calls the
 * view model's onLoadFinished.
 */
package app.onboarding.seedphrase

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Publishes a failure to the check result
 */
class CreateErrorConsumer(
    val viewModel: OnboardingViewModel,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.boolResult.setValue(Resource.Failure(error))
        viewModel.onLoadFinished()
    }
}
