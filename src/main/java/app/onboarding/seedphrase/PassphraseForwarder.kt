/*
 * Hands each received passphrase string to the listener's setPassphrase.
 */
package app.onboarding.seedphrase

class PassphraseForwarder(private val listener: SeedPhraseCallbacks) : (String) -> Unit {
    override fun invoke(passphrase: String) {
        listener.setPassphrase(passphrase)
    }
}
