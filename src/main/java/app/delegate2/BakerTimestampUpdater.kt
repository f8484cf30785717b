/*
 * Records the refresh time under the key that updateBakers checks against its one-day cooldown,
 * and returns true to report that a fetch happened.
 */
package app.delegate2

import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Updates the last time the bakers were updated
 */
class BakerTimestampUpdater(val repository: DelegateRepository) : Function<List<TezosBakerResponse>, Boolean> {

    override fun apply(response: List<TezosBakerResponse>): Boolean {
        repository.updateUseCase.markTimestamp("app.bakers.timestamp")
        return true
    }
}
