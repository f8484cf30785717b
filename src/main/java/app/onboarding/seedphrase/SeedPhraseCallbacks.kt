package app.onboarding.seedphrase

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.MnemonicInputBinding
import java.lang.ref.WeakReference

interface SeedPhraseCallbacks {
    /**
     * The typed words, split on whitespace; empty while the view is gone.
     */
    fun getMnemonics(): List<String> =
        walletReference.get()?.mnemonicInput?.getText()?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: emptyList()

    fun clearPassphrase() = setPassphrase("")

    fun confirmBackup()

    fun setPassphrase(passphrase: String) {
        walletReference.get()?.passphraseInput?.getInputLayout()?.editText?.setText(passphrase)
    }

    fun onRetry()

    /**
     * The referent can be cleared at any time, so get() may return null.
     */
    val walletReference: WeakReference<MnemonicInputBinding>

    fun getPassphrase(): String = walletReference.get()?.passphraseInput?.getText() ?: ""

    /**
     * Each edit of the words lets the user try again.
     */
    fun attachCallbacks(owner: LifecycleOwner) {
        walletReference.get()?.mnemonicInput?.getInputLayout()?.editText?.doAfterTextChanged { onRetry() }
    }
}
