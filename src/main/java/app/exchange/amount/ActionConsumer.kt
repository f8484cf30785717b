package app.exchange.amount

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value on to a view action.
 */
internal class ActionConsumer<T : Any>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = action(value)
}
