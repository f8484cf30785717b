package app.onboarding.importflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.common.formatBalance
import app.util.viewmodel.BaseViewModel
import app.injection.network.XtzTokenHolder
import app.injection.wallet.CreateWalletDeps
import app.model.Resource
import app.transfer.flow.LocalDataCleaner
import java.math.BigInteger
import io.calvinor.kotlintezos.model.account.AccountInfo

class ImportViewModel(
    val useCase: CreateWalletDeps,
    val balanceUseCase: BalanceRepository,
    val logOutUseCase: LocalDataCleaner,
) : BaseViewModel() {

    /**
     * Written by the Rx consumers in this package and exposed read-only as result.
     */
    val mutableResult = MutableLiveData<Resource<List<Any>>>()
    val result: LiveData<Resource<List<Any>>> = mutableResult

    companion object {
        @JvmStatic
        fun buildBalanceItems(
            model: ImportViewModel,
            balanceHD: AccountInfo,
            balanceSD: AccountInfo?
        ): List<Any> {
            val list = ArrayList<Any>()
            // Each address entry follows a stub item, so the list alternates stub, balance.
            list.add(ImportBalanceStub())

            // The token flag is true only if some token balance exceeds zero; null tokenBalances
            // gives false.
            list.add(
                ImportBalance(
                    balanceHD.address,
                    formatBalance(
                        balanceHD.balance,
                        XtzTokenHolder.get().symbol
                    ),
                    balanceHD.tokenBalances?.any { token -> token.balance > BigInteger.ZERO } == true
                )
            )
            // The second pair is added only for a second account, giving two or four items in all.
            balanceSD?.let {
                list.add(ImportBalanceStub())
                list.add(
                    ImportBalance(
                        balanceSD.address,
                        formatBalance(
                            balanceSD.balance,
                            XtzTokenHolder.get().symbol
                        ),
                        balanceSD.tokenBalances?.any { token -> token.balance > BigInteger.ZERO } == true
                    )
                )
            }

            return list
        }
    }
}
