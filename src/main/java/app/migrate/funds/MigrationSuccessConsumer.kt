/*
 * Posts a finished FundsMigrationForView to migrationResult as Resource.Success with postValue, so
 * it can run off the main thread, then calls hideLoading.
 */
package app.migrate.funds

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class MigrationSuccessConsumer(private val viewModel: MigrateFundsViewModel) : Consumer<FundsMigrationForView> {
    override fun accept(result: FundsMigrationForView) {
        viewModel.migrationResult.postValue(Resource.Success(result))

        viewModel.hideLoading()
    }
}
