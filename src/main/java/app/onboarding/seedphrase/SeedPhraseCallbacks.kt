package app.onboarding.seedphrase

import app.ui.binding.MnemonicInputBinding
import java.lang.ref.WeakReference

interface SeedPhraseCallbacks {
    fun getMnemonics(): List<String>

    fun clearPassphrase()

    fun confirmBackup()

    fun setPassphrase(passphrase: String)

    fun onRetry()

    /**
     * The referent can be cleared at any time, so get() may return null.
     */
    fun getWalletReference(): WeakReference<MnemonicInputBinding>

    fun getPassphrase(): String
}
