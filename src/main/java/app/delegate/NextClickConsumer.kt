/*
 * Handles the Next click. With no baker selected it calls selectBaker(null). Otherwise it takes
 * the cached balance, or reads it from user preferences and caches it, and compares it with the
 * baker's minimum delegation.
 */
package app.delegate

import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.functions.Consumer

class NextClickConsumer<T : Any>(private val fragment: DelegateListFragment) :
    Consumer<T> {
    override fun accept(t: T) {
        val selectedBaker = fragment.viewModel.selectedBaker
        if (selectedBaker == null) {
            fragment.viewModel.selectBaker(null)
        } else {
            // Previously retrieved balance
            val balance =
                fragment.viewModel.balance
                    ?: fragment.viewModel.userPreferences.balance()
            fragment.viewModel.balance = balance

            val minimum = Mutez.of(selectedBaker.minDelegation)
            // A balance equal to the minimum counts as enough and selects the baker; below the
            // minimum, the host is told through onDelegate.
            if (balance >= minimum) {
                fragment.viewModel.selectBaker(selectedBaker.address)
            } else {
                fragment.listener?.run {
                    onDelegate(
                        selectedBaker.address,
                        minimum,
                        fragment.viewModel.balance!!
                    )
                }
            }
        }
    }
}
