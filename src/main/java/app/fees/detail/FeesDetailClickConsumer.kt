/*
 * Pushes a new fees explanation modal onto the given fragment for each emitted click.
 */
package app.fees.detail

import android.view.View
import app.rx.pushFragment
import io.reactivex.rxjava3.functions.Consumer

class FeesDetailClickConsumer(private val fragment: FeesDetailFragment) : Consumer<View> {

    override fun accept(t: View) {
        fragment.pushFragment(FeesModalFragment())
    }
}
