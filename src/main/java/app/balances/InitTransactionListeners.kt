package app.balances

import unnamed.FragmentStateLambda
import app.activityresult.BaseActivity
import app.model.Resource
import app.view.handleResourceStates

class InitTransactionListeners(hostActivity: BaseActivity, private val activity: BalancesFragment)
    : (Resource<*>) -> Unit
{

    // Success and error both end the refresh. The two FragmentStateLambda handlers differ only by
    // argument, 1 then 0.
    override fun invoke(state: Resource<*>) {
        // An empty result is a Loading that carries its list: loaded, it ends the refresh too.
        if (state is Resource.Loading && state.data is List<*>) return TransactionsLoaded(activity)(state.data)
        handleResourceStates(
            state,
            TransactionsLoaded(activity),
            TransactionsErrorHandler(activity),
            FragmentStateLambda(1, activity),
            FragmentStateLambda(0, activity),
        )
    }
}
