/*
 * Holds delegation state: the chosen baker, the current baker info, a cached balance and two
 * LiveData streams. selectBaker runs a delegate or undelegate chain on the stored wallet. It
 * publishes Loading, then the selection with its result string, or the failure. isValidNewBaker
 * gates a change on the address, on its difference from the current baker and on the balance.
 */
package app.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delegate2.DelegateRepository
import app.delegation.DelegationManager
import app.delegation.ClearDelegateAddress
import app.delegation.DelegateSingleMapper
import app.delegation.SaveDelegateAddress
import app.delegation.UndelegateSingleMapper
import app.model.Resource
import app.model.baker.TezosBaker
import app.storage.prefs.UserPreferences
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.fees.defaultFees
import io.calvinor.kotlintezos.model.operation.OperationType
import app.util.addDisposable
import app.util.applySchedulers
import app.util.viewmodel.BaseViewModel
import app.util.formatMutez
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.core.Single
import shared.common.utils.crypto.ext.isValidAddress

class DelegateSelectionViewModel(
    private val useCase: DelegationManager,
    val infoUseCase: DelegateRepository,
    val userPreferences: UserPreferences
) : BaseViewModel() {

    var selectedBaker: TezosBakerResponse? = null
    /**
     * Set by SelectedBakerMapper and read by BakerAddressPublisher; it is null while unknown.
     */
    var selectedBakerInfo: TezosBaker? = null

    /**
     * Filled from user preferences on the first hasEnoughForDelegation call, then reused.
     */
    var balance: Mutez? = null
    var isLoading = false
    var undelegatedBaker = false

    /**
     * Public so helper classes can post to it; observers read bakerAddress.
     */
    val mutableBakerAddress = MutableLiveData<Resource<String>>()
    val bakerAddress: LiveData<Resource<String>>
        get() = mutableBakerAddress

    /**
     * first is the selected address, or null for a removal.
     */
    private val mutableBakerSelection = MutableLiveData<Resource<Pair<String?, String>>>()
    val bakerSelection: LiveData<Resource<Pair<String?, String>>>
        get() = mutableBakerSelection

    fun selectBaker(selected: String?) {
        mutableBakerSelection.value = Resource.Loading()

        // Null means undelegate and clear the stored address; otherwise delegate to selected and
        // save it.
        val mappingSingle: Single<String> = if (selected == null) {
            // Remove
            useCase.walletLocalSource.getWalletSingle()
                .flatMap(UndelegateSingleMapper(useCase))
                .map(ClearDelegateAddress(useCase))
        } else {
            // Newly selected
            useCase.walletLocalSource.getWalletSingle()
                .flatMap(DelegateSingleMapper(useCase, selected))
                .map(SaveDelegateAddress(useCase, selected))
        }

        // selected is echoed back so DelegationResultDispatcher can tell a selection from a
        // removal.
        val disposable = mappingSingle.applySchedulers().subscribe({ txHash ->
            mutableBakerSelection.value = Resource.Success(Pair(selected, txHash))
            finishLoading()
        }, { error ->
            mutableBakerSelection.value = Resource.Failure(error)
            finishLoading()
        })
        addDisposable(disposable, disposables)
    }

    private fun finishLoading() {
        isLoading = false
    }

    fun hasEnoughForDelegation(): Boolean {
        balance = balance ?: userPreferences.getTezBalance()
        // Strictly greater: a balance equal to the fee is not enough, e.g. 1420 mutez against a
        // 1420 fee.
        val minimum = useCase.tezosProtocol.defaultFees(OperationType.DELEGATION).fee
        return balance!! > minimum
    }

    fun formatDelegationMinimum(): String {
        return useCase.tezosProtocol.defaultFees(OperationType.DELEGATION).fee.formatMutez()
    }

    /**
     * Check if the selected baker is valid
     *
     * Rules:
     * - Has a valid address
     * - Is different from current delegate
     * - The balance is enough for the delegation
     */
    fun isValidNewBaker(): Boolean {

        val selectedBakerAddress = selectedBaker?.address
        val selectedAddress = selectedBakerInfo?.address

        // Short-circuits left to right, so the null check guards isValidAddress, and the balance
        // is read and cached only once the address passes. No selection yields false.
        return (selectedBakerAddress != selectedAddress
                && selectedBakerAddress != null && selectedBakerAddress.isValidAddress()
                && hasEnoughForDelegation())
    }
}
