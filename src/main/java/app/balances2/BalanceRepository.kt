/*
 * Builds the token balance results for the user's main address. getBalances2 serves cached bundles
 * when there are any and otherwise calls getBalanceInfo2. That method loads the BCD account,
 * stores its coin balance and fetches the XTZ exchange. It turns that exchange into a stored XTZ
 * bundle and hands the bundle and the account to TokenBalancesLoader, which produces the per-token
 * results. getTokenBalance reuses the same network path and picks one token out of the list.
 */
package app.balances2

import app.balance.CoinBalance
import app.di.helpers.TokenBalanceCache
import app.injection.network.ErrorReporter
import app.injection.network.OperationType
import app.model.Token
import app.error.AppError
import app.error.ErrorType
import app.model.token.CurrencyBundle
import app.model.token.TokenInfoBundle
import app.model.token.XTZTokenInfo
import app.storage.prefs.UserPreferences
import app.transfer.flow.DexterBalanceSource as ExchangeUseCase
import app.balances2.CurrencyRepository as XtzCurrencyUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.ApiClient
import io.calvinor.kotlintezos.network.TezosNetwork
import io.calvinor.kotlintezos.model.bcd.AccountInfo
import java.util.concurrent.Callable

/**
 * Fetches XTZ and Token balances, exchanges and prices.
 * Account balances come from BCD.
 */
class BalanceRepository(
    val supportedTokens: List<Token>,
    val network: TezosNetwork,
    val emitter: ErrorReporter,
    val client: ApiClient,
    val tokenLocalSource: TokenBalanceCache,
    val userPreferences: UserPreferences,
    val xtzCurrencyUseCase: XtzCurrencyUseCase,
    val exchangeUseCase: ExchangeUseCase
) {

    fun getBalances2(): Single<List<Result<TokenInfoBundle>>> {
        val localBalances = getLocalBalances()

        // A non-empty cache skips the network entirely, and each cached bundle becomes a success
        // result.
        if (localBalances.isEmpty()) {
            return getBalanceInfo2()
        }
        return Single.fromCallable(BalanceListCallable(localBalances))
    }

    /**
     * Bridges the callback-based BCD client into a Single by passing its emitter to an error
     * observer built by the reporter and tagged BCD_BALANCE.
     */
    fun fetchBcdAccount(address: String): Single<AccountInfo> = Single.create<AccountInfo> { singleEmitter ->
        client.getBcdAccount(address, network, emitter.createErrorObserver(singleEmitter, OperationType.BCD_BALANCE))
    }

    private class BalanceListCallable(val list: List<TokenInfoBundle>) :
        Callable<List<Result<TokenInfoBundle>>> {
        override fun call(): List<Result<TokenInfoBundle>> = list.map { Result.success(it) }
    }
    
    fun getBalanceInfo2(): Single<List<Result<TokenInfoBundle>>> {
        return fetchBcdAccount(userPreferences.getUser().mainAddress)
            .flatMap { account ->
                val coinBalance = account.coinBalance
                // The raw coin balance is saved before the exchange is fetched, so it stays stored
                // even if later steps fail.
                userPreferences.setTezosBalance(coinBalance)
                val xtzTokenInfo = CoinBalance(coinBalance)

                // Order matters here. The XTZ bundle is built and cached first, then it becomes
                // the input of TokenBalancesLoader, which reads its currency exchange to price
                // tokens and appends it last.
                getXTZExchange2()
                    .map(XtzBalanceStorer(this, xtzTokenInfo))
                    .flatMap(TokenBalancesLoader(this, account))
            }
    }

    fun getCurrencyInfo(): CurrencyBundle = xtzCurrencyUseCase.getSavedCurrency()

    /**
     * Returns a List of all the balances stored locally
     */
    fun getLocalBalances(): List<TokenInfoBundle> = tokenLocalSource.getAllTokenBalances()

    /**
     * Finds the [token]'s bundle among the fetched balances.
     * If it isn't there, an [AppError] of type [ErrorType.EMPTY_DATA] is thrown,
     * carrying the first failure found as cause.
     */
    fun getTokenBalance(token: Token): Single<TokenInfoBundle> =
        getBalanceInfo2().map(TokenBalanceFinder(token))

    private class TokenBalanceFinder(val token: Token) :
        Function<List<Result<TokenInfoBundle>>, TokenInfoBundle> {
        override fun apply(list: List<Result<TokenInfoBundle>>): TokenInfoBundle =
            list.firstOrNull { it.getOrNull()?.token == token }?.getOrNull() ?: run {
                // The cause is null when the list is empty or holds only successes.
                val connectionIssue = list.firstOrNull { it.exceptionOrNull() != null }?.exceptionOrNull()
                throw AppError(type = ErrorType.EMPTY_DATA, exception = connectionIssue)
            }
    }
    
    /**
     * Returns the XTZ exchange info, refreshing the stored currency value
     * when it's missing or outdated.
     */
    fun getXTZExchange2(): Single<XTZTokenInfo> = xtzCurrencyUseCase.getCurrencyExchange()
}
