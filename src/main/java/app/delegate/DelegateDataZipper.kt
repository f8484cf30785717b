package app.delegate

import app.model.baker.TezosBaker
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.functions.BiFunction
import unnamed.BakerComparator

/**
 * Joins the cached bakers with the current delegate into rows, highest ROI first and the current
 * delegate's row on top; the current delegate's row is left out when excludeCurrent is set. Keeps
 * the bakers in the view model for findBaker.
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
            .sortedWith(BakerComparator<TezosBakerResponse>(1))
            .filter { !(excludeCurrent && it.address == currentAddress) }
            .map { DelegateForView(it.name, it.address, it.logo, it.address == currentAddress, false) }
            .sortedWith(BakerComparator<DelegateForView>(0))
        return Pair(rows, !viewModel.useCase.isTestnet)
    }
}
