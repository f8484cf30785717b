/*
 * Default behaviour for a screen that reads a typed recovery phrase and an optional passphrase
 * from a weakly held MnemonicInputBinding. Every accessor goes through walletReference. Once that
 * binding is gone, reads return empty values and writes do nothing. Implementers provide
 * confirmBackup and onRetry.
 */
package app.onboarding.seedphrase

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.MnemonicInputBinding
import java.lang.ref.WeakReference

interface SeedPhraseCallbacks {
    /**
     * The typed words, split on whitespace; empty while the view is gone.
     */
    fun getMnemonics(): List<String> =
        walletReference.get()?.mnemonicInput?.getText()?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * Clears the field by writing "" through PassphraseForwarder into setPassphrase.
     */
    fun clearPassphrase() = PassphraseForwarder(this).invoke("")

    fun confirmBackup()

    fun setPassphrase(passphrase: String) {
        walletReference.get()?.passphraseInput?.getInputLayout()?.editText?.setText(passphrase)
    }

    fun onRetry()

    val walletReference: WeakReference<MnemonicInputBinding>

    fun getPassphrase(): String = walletReference.get()?.passphraseInput?.getText() ?: ""

    /**
     * The words are typed in lowercase, and each edit of them lets the user try again.
     */
    fun attachCallbacks(owner: LifecycleOwner) {
        val input = walletReference.get()?.mnemonicInput?.getInputLayout()?.editText ?: return
        // Assigning this array replaces any filters already on the field instead of adding to
        // them.
        input.filters = arrayOf(LowerCaseFilter(input.context))
        input.addTextChangedListener(object : TextWatcher {
            // Every change to the field's text calls onRetry, whether the user typed it or setText
            // changed it.
            override fun afterTextChanged(s: Editable?) = onRetry()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
