/*
 * Zip combiner for the two-address case in AccountBalanceLoader, giving four items: stub, HD
 * balance, stub, SD balance.
 */
package app.onboarding.importflow

import io.reactivex.rxjava3.functions.BiFunction
import io.calvinor.kotlintezos.model.account.AccountInfo

internal class BalancePairMapper(private val model: ImportViewModel) :
    BiFunction<AccountInfo, AccountInfo, List<Any>> {
    override fun apply(balanceHD: AccountInfo, balanceSD: AccountInfo): List<Any> {
        return ImportViewModel.buildBalanceItems(model, balanceHD, balanceSD)
    }
}
