package app.delegate

import app.model.baker.TezosBaker
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Joins the cached bakers with the current delegate into rows; the current delegate's row is left
 * out when excludeCurrent is set. Keeps the bakers in the view model for findBaker.
 */
class DelegateDataZipper(
    private val viewModel: DelegateViewModel,
    private val excludeCurrent: Boolean
) : BiFunction<List<TezosBakerResponse>, Result<TezosBaker>, Pair<List<DelegateForView>, Boolean>> {

    override fun apply(
        bakers: List<TezosBakerResponse>,
        current: Result<TezosBaker>
    ): Pair<List<DelegateForView>, Boolean> {
        viewModel.bakers = bakers
        val currentAddress = current.getOrNull()?.address
        val rows = bakers
            .filter { !(excludeCurrent && it.address == currentAddress) }
            .map { DelegateForView(it.name, it.address, it.logo, it.address == currentAddress, false) }
        return Pair(rows, !viewModel.useCase.isTestnet)
    }
}
