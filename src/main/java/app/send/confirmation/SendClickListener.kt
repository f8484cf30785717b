/*
 * Starts the send through the view model each time the confirm button emits a click.
 */
package app.send.confirmation

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class SendClickListener(private val fragment: SendConfirmationFragment) : Consumer<View> {

    override fun accept(t: View) {
        fragment.viewModel.send()
    }
}
