/*
 * Holds the LiveData for migration and message results, plus mutable state that FeeSummaryCombiner
 * writes while building a summary: the fees, the accumulated totalBalance and the selected XTZ
 * bundle. The consumer classes post into the mutable LiveData, while observers read the read-only
 * views.
 */
package app.migrate.funds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.model.Resource
import app.model.token.TokenInfoBundle
import io.calvinor.kotlintezos.model.Mutez
import app.util.viewmodel.BaseViewModel
import app.wallet.migration.MigrationService
import java.math.BigDecimal

class MigrateFundsViewModel constructor(
    val useCase: BalanceRepository,
    val migrateFundsUseCase: MigrationService
) : BaseViewModel() {

    val migrationResult = MutableLiveData<Resource<FundsMigrationForView>>()
    val migrationResultLiveData: LiveData<Resource<FundsMigrationForView>> = migrationResult
    val messageResult = MutableLiveData<Resource<String>>()
    val messageResultLiveData: LiveData<Resource<String>> = messageResult

    var fees: Mutez? = Mutez.ZERO
    var totalBalance: BigDecimal = BigDecimal.ZERO
    var selectedBalance: TokenInfoBundle = TokenInfoBundle.DEFAULT

    fun hideLoading() {}
}
