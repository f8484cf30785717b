/*
 * Used as the flatMap step of ImportViewModel.getImportBalances. It turns the resolved address
 * pair into one list of display items, which buildBalanceItems builds through one of two mappers.
 */
package app.onboarding.importflow

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the balance of the first address, and of the second one when present.
 */
internal class AccountBalanceLoader(private val importModel: ImportViewModel) :
    Function<Pair<String, String?>, Single<List<Any>>> {
    override fun apply(pair: Pair<String, String?>): Single<List<Any>> {
        val address = pair.first
        val addressSD = pair.second

        // Single.zip fails as soon as either fetch fails, so one bad address yields no list at
        // all.
        return if (addressSD != null) {
            Single.zip(
                importModel.getBalance(address),
                importModel.getBalance(addressSD),
                BalancePairMapper(importModel)
            )
        } else {
            importModel.getBalance(address)
                .map(BalanceSingleMapper(importModel))
        }
    }
}
