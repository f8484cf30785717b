/*
 * An Rx consumer for Next clicks that notifies the fragment's listener, and does nothing when no
 * listener is attached.
 */
package app.onboarding.seedphrase

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class SeedPhraseShownClickListener(private val fragment: SeedPhraseFragment) : Consumer<View> {

    override fun accept(v: View) {
        fragment.listener?.onSeedPhraseShown()
    }
}
