/*
 * Invoked with no arguments, it makes the fragment's loading view visible.
 */
package app.onboarding.seedphrase

import app.util.show

class LoadingHider(private val fragment: SeedPhraseFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.mainViewContainer.loading.root.show()
    }
}
