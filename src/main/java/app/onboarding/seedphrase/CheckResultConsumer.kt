/*
 * Publishes a finished seed phrase check as Resource.Success on boolResult, then signals
 * onLoadFinished.
 */
package app.onboarding.seedphrase

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class CheckResultConsumer(
    val viewModel: OnboardingViewModel,
) : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        viewModel.boolResult.setValue(Resource.Success(result))
        viewModel.onLoadFinished()
    }
}
