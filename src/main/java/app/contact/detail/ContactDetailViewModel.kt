/*
 * Holds the delete result stream and exposes the local tokens that have a balance.
 */
package app.contact.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.contacts.ContactFilter
import app.model.Resource
import app.model.token.TokenInfoBundle
import app.util.viewmodel.BaseViewModel

class ContactDetailViewModel(val useCase: ContactFilter, private val balanceUseCase: BalanceRepository) : BaseViewModel() {

    /**
     * Public and mutable so that DeleteContactAction and the two consumers can post to it; the
     * fragment observes only the read-only result.
     */
    val resultLiveData = MutableLiveData<Resource<Boolean>>()
    val result: LiveData<Resource<Boolean>> = resultLiveData

    /**
     * Recomputed on every read. For example, balances A=0 and B=5 give [B].
     */
    val contacts: List<TokenInfoBundle>
        get() {
            return balanceUseCase.getLocalBalances().filterNot { it.balance.isZero() }
        }
}
