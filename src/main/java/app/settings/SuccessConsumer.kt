package app.settings

import io.reactivex.rxjava3.functions.Consumer

/**
 * The emitted value is never read; onFinished runs for any value.
 */
class SuccessConsumer(val onFinished: () -> Unit) : Consumer<Boolean> {
    override fun accept(success: Boolean) {
        // Success always defaults to true
        onFinished()
    }
}
