/*
 * Holds the operation context and the result state that ResultObserver and ErrorObserver write as
 * Success or Failure.
 */
package app.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.viewmodel.BaseViewModel
import app.model.Resource
import app.wallet.operation.MagmaOperationResult
import e.a.a.b.a.operations.OperationContext

/**
 * Watches an injected operation until the indexer reports it (OperationProgressFragment).
 */
class DelegationViewModel(
    val useCase: OperationContext
) : BaseViewModel() {
    /**
     * Left mutable so the observers can set it; setting value must happen on the main thread.
     */
    val mutableResult = MutableLiveData<Resource<MagmaOperationResult>>()
    val result: LiveData<Resource<MagmaOperationResult>> = mutableResult
}
