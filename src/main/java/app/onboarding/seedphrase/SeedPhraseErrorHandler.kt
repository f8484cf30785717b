package app.onboarding.seedphrase

import app.extensions.hide
import app.extensions.showError

/**
 * When loading the words fails, hides the loading view and shows the error.
 */
class SeedPhraseErrorHandler(private val fragment: SeedPhraseFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.binding.mainViewContainer.loading.root.hide()
        fragment.showError(error)
    }
}
