/*
 * Success subscriber of getImportBalances: publishes the items as Resource.Success on
 * mutableResult, then calls hideProgress.
 */
package app.onboarding.importflow

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class AccountsListObserver(private val importModel: ImportViewModel) :
    Consumer<List<Any>> {
    override fun accept(list: List<Any>) {
        importModel.mutableResult.value = Resource.Success(list)
        importModel.hideProgress()
    }
}
