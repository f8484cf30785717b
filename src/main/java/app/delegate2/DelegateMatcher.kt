package app.delegate2

import app.model.baker.TezosBaker
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Finds the [TezosBaker] matching the given baker address in a list of baker.
 * If the address didn't match any baker, a [TezosBaker] with only the address is returned
 */
class DelegateMatcher(val address: String) : Function<List<TezosBakerResponse>, TezosBaker> {

    override fun apply(bakerList: List<TezosBakerResponse>): TezosBaker {
        // Exact, case-sensitive match; with duplicate addresses the first entry wins.
        val response = bakerList.firstOrNull {
            it.address == address
        }
        return response
            ?.let {
                // A found baker keeps its name; otherwise the name is null.
                TezosBaker(response.name, response.address)
            } ?: TezosBaker(null, address)
    }
}
