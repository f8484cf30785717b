package app.delegate2

import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Filters baker by several conditions:
 * - Only bakers open for delegation
 * - Minimum ROI of 5%
 * - Maximum fees of 16%
 *
 * If on testnet it will also keep as many bakers as there are testnet delegators
 * and change their addresses to the testnet delegators
 */
class BakerListFilter(val repository: DelegateRepository) : Function<List<TezosBakerResponse>, List<TezosBakerResponse>> {

    override fun apply(bakers: List<TezosBakerResponse>): List<TezosBakerResponse> {
        val filtered = bakers
            .filter {
                // A null openForDelegation counts as closed. Values are fractions: an ROI of 0.05
                // passes, a fee of 0.16 fails.
                it.openForDelegation == true
                        && it.estimatedRoi >= 5.0 / 100
                        && it.fee < 16.0 / 100
            }

        // Returns the filtered list unchanged.
        if (!repository.isTestnet) {
            return filtered
        }

        // change addresses
        return filtered
            .take(repository.testnetBakers.size)
            .mapIndexed { index, response ->
                val address = repository.testnetBakers[index]
                // Keeps every field except the address. With 3 testnet addresses, the first 3
                // filtered bakers take them in order.
                TezosBakerResponse(
                    name = response.name, address = address, fee = response.fee,
                    logo = response.logo,
                    estimatedRoi = response.estimatedRoi,
                    serviceHealth = response.serviceHealth,
                    payoutTiming = response.payoutTiming, payoutAccuracy = response.payoutAccuracy,
                    openForDelegation = response.openForDelegation,
                    minDelegation = response.minDelegation
                )
            }
    }
}
