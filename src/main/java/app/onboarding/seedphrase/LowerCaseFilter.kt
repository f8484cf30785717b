/*
 * An input filter that lowercases inserted text using the locale from the given context;
 * SeedPhraseCallbacks puts it on the mnemonic field.
 */
package app.onboarding.seedphrase

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import app.extensions.ui.getLocale

class LowerCaseFilter(private val context: Context) : InputFilter.AllCaps() {

    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned?,
        destStart: Int,
        destEnd: Int
    ): CharSequence {
        // The bounds and dest are ignored, so the whole inserted source comes back lowercased.
        return source.toString().lowercase(context.getLocale())
    }
}
