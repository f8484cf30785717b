/*
 * Consumer that turns each emitted click into a PIN submission on the fragment.
 */
package app.pin

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class NextClickConsumer<T : Any>(private val fragment: PinCreateFragment) : Consumer<T> {

    override fun accept(result: T) {
        // The cast throws if the item is not a View.
        result as View

        fragment.submitPin()
    }

}
