/*
 * Map step for the one-address case: the null second balance makes buildBalanceItems return one
 * stub and one ImportBalance.
 */
package app.onboarding.importflow

import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.account.AccountInfo

internal class BalanceSingleMapper(private val importModel: ImportViewModel) :
    Function<AccountInfo, List<Any>> {
    override fun apply(it: AccountInfo): List<Any> {
        return ImportViewModel.buildBalanceItems(importModel, it, null)
    }
}
