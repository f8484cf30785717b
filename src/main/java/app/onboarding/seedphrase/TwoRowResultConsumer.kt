/*
 * Publishes the loaded two-row mnemonic as Resource.Success on walletResult, then tells the view
 * model loading finished.
 */
package app.onboarding.seedphrase

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class TwoRowResultConsumer(
    val viewModel: OnboardingViewModel,
) : Consumer<TwoRowMnemonic> {
    override fun accept(result: TwoRowMnemonic) {
        viewModel.walletResult.setValue(Resource.Success(result))
        viewModel.onLoadFinished()
    }
}
