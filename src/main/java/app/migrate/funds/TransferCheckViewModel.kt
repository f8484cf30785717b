/*
 * Holds the balance check outcome. Consumers write the mutable result, observers read it as
 * read-only LiveData, and the task stores the chosen transfer type here.
 */
package app.migrate.funds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Resource
import app.util.viewmodel.BaseViewModel

class TransferCheckViewModel : BaseViewModel() {
    val mutableResult: MutableLiveData<Resource<BalanceCheckForView>> = MutableLiveData()
    val result: LiveData<Resource<BalanceCheckForView>> = mutableResult
    var transferType: TransferFundsType = TransferFundsType.NO_TRANSFER
}
