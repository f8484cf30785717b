/*
 * Drives the import account picker. getImportBalances resolves an address, fetches its balance
 * (and a second address's balance), and publishes Loading, then Success or Failure, on
 * mutableResult, which observers read through result. doCheckXtzHasBalance checks a picked address
 * against the stored wallet and reports the answer through a callback. Each pipeline hands its
 * steps to small helper classes in this package, runs through applySchedulers and adds its
 * subscription to disposables.
 */
package app.onboarding.importflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.common.formatBalance
import app.util.viewmodel.BaseViewModel
import app.injection.network.XtzTokenHolder
import app.injection.wallet.CreateWalletDeps
import app.error.AppError
import app.error.ErrorType
import app.model.Resource
import app.util.addTo
import app.util.applySchedulers
import io.reactivex.rxjava3.core.Single
import app.transfer.flow.LocalDataCleaner
import java.math.BigInteger
import io.calvinor.kotlintezos.model.account.AccountInfo
import io.calvinor.kotlintezos.model.account.TokenBalanceInfo

class ImportViewModel(
    val useCase: CreateWalletDeps,
    val balanceUseCase: BalanceRepository,
    val logOutUseCase: LocalDataCleaner,
) : BaseViewModel() {

    /**
     * Written by getImportBalances and its subscribers; observers get it read-only through result.
     */
    val mutableResult = MutableLiveData<Resource<List<Any>>>()
    val result: LiveData<Resource<List<Any>>> = mutableResult

    fun hideProgress() {}

    /**
     * The XTZ and token balances of [address], from the indexer.
     */
    fun getBalance(address: String): Single<AccountInfo> = balanceUseCase.fetchBcdAccount(address).map {
        // Keeps each token's contract and raw balance, so buildBalanceItems can test for a
        // non-zero token.
        AccountInfo(it.address, it.coinBalance, it.balances.map { token -> TokenBalanceInfo(token.contract, token.balance) })
    }

    /**
     * Loads the XTZ balances of the two addresses; without an HD address, of the stored wallet.
     */
    fun getImportBalances(address: String?, addressSD: String?) {
        // Loading is set before the work starts, so observers see it even when the pipeline fails
        // at once.
        mutableResult.value = Resource.Loading()
        Single.fromCallable {
            // The wallet lookup runs at subscription inside fromCallable, so a missing wallet
            // reaches ImportErrorHandler as an error. Example: with address null and no stored
            // wallet, AppError(NO_WALLET) is raised and local data is cleared.
            Pair(address ?: useCase.walletLocalSource.getWallet()?.address ?: throw AppError(ErrorType.NO_WALLET), addressSD)
        }.flatMap(AccountBalanceLoader(this))
            .applySchedulers()
            .subscribe(AccountsListObserver(this), ImportErrorHandler(this, address, addressSD))
            .addTo(disposables)
    }

    /**
     * Tells [callback] whether the picked address is the stored wallet's.
     */
    fun doCheckXtzHasBalance(address: String, callback: (Boolean) -> Unit) {
        // The check, and any wallet re-creation it does, runs in the Callable at subscription
        // time; errors end in ErrorDismissConsumer.
        Single.fromCallable(MnemonicMatchChecker(this, address))
            .applySchedulers()
            .subscribe(BooleanCallbackConsumer(this, callback), ErrorDismissConsumer(this))
            .addTo(disposables)
    }

    companion object {
        @JvmStatic
        fun buildBalanceItems(
            model: ImportViewModel,
            balanceHD: AccountInfo,
            balanceSD: AccountInfo?
        ): List<Any> {
            // Each ImportBalance is preceded by an ImportBalanceStub, giving two items for one
            // account and four for two.
            val list = ArrayList<Any>()
            list.add(ImportBalanceStub())

            // The third value is true only when the token list exists and at least one token
            // balance is above zero; a null list gives false.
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
            // Skipped when balanceSD is null, as it is when called from BalanceSingleMapper.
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
