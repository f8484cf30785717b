/*
 * Supplies the stored wallet Ledger from the view model's preferences as a Callable source.
 */
package app.receive

import app.model.Ledger
import java.util.concurrent.Callable

class AddressCallable(
    private val viewModel: ReceiveViewModel
) : Callable<Ledger> {

    override fun call(): Ledger {
        return viewModel.userPreferences.getWalletAddress()
    }
}
