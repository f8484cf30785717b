/*
 * Runs the positive callback only for a balance above zero, the negative one for zero or less,
 * then finishes the view model.
 */
package app.migration

import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.functions.Consumer

class BalanceCheckConsumer<T>(
    private val viewModel: MigrationViewModel,
    private val onPositive: () -> Unit,
    private val onNegative: () -> Unit
) : Consumer<Mutez> {
    override fun accept(balance: Mutez) {
        if (balance > Mutez.zero) {
            onPositive()
        } else {
            onNegative()
        }
        viewModel.finish()
    }
}
