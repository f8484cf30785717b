/*
 * The wallet resource's error path: it hides the loading view and passes the throwable to the
 * fragment's showError.
 */
package app.onboarding.seedphrase

import app.util.hide
import app.util.showError

class SeedPhraseErrorHandler(private val fragment: SeedPhraseFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.binding.mainViewContainer.loading.root.hide()
        fragment.showError(error)
    }
}
