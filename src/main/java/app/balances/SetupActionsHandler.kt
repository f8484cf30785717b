/*
 * Passes each balance resource to handleResource with a fresh updater, error handler and loading
 * action, all bound to the same fragment.
 */
package app.balances

import app.activityresult.BaseActivity
import app.model.Resource
import app.view.handleResource

class SetupActionsHandler(
    hostActivity: BaseActivity,
    private val activity: BalancesFragment,
) : (Resource<*>) -> Unit {

    override fun invoke(state: Resource<*>) {
        handleResource(
            state,
            BalanceUiUpdater(activity),
            LoadErrorHandler(activity),
            ShowLoadingAction(activity)
        )
    }
}
