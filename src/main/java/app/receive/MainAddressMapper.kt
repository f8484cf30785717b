/*
 * Maps a Ledger to its main address string in streams.
 */
package app.receive

import app.model.Ledger
import io.reactivex.rxjava3.functions.Function

object MainAddressMapper : Function<Ledger, String> {

    override fun apply(t: Ledger): String {
        return t.mainAddress
    }
}
