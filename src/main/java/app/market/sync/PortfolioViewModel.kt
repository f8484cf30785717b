/*
 * Turns a batch of per-token balance results into the portfolio screen's LiveData: a sorted token
 * list, a balance state and a total in the selected currency. load first marks tokens and state as
 * loading and reads the currency, then maps the batch into display items, the summed exchangeable
 * balance and the last failure seen. The subscriber publishes those values, and a failure anywhere
 * in the batch replaces tokens and state with Failure right after Success was set. tokenList keeps
 * the successful bundles of the latest run, so findHolding can look tokens up.
 */
package app.market.sync

import androidx.lifecycle.LiveData
import app.activityresult.ErrorMessageResolver
import app.balances2.BalanceRepository
import app.util.viewmodel.BaseViewModel
import app.injection.network.UsdCurrency
import app.model.BalanceState
import app.model.Resource
import app.model.Token
import app.model.TokenItemClick
import app.model.token.CurrencyBundle
import app.model.token.TokenInfoBundle
import app.util.addTo
import app.util.applySchedulers
import app.common.formatBalance
import app.view.formatRate
import app.view.hasRate
import app.util.isExchangeable
import java.math.BigDecimal

class PortfolioViewModel(
    val useCase: BalanceRepository,
    val errorMessageParser: ErrorMessageResolver
) : BaseViewModel() {
    private val mutableTokens: androidx.lifecycle.MutableLiveData<Resource<List<TokenItemClick>>> = androidx.lifecycle.MutableLiveData()
    val mutableTotal: androidx.lifecycle.MutableLiveData<Pair<BigDecimal, CurrencyBundle>> = androidx.lifecycle.MutableLiveData()
    private val mutableState: androidx.lifecycle.MutableLiveData<Resource<BalanceState>> = androidx.lifecycle.MutableLiveData()

    val tokens: LiveData<Resource<List<TokenItemClick>>>
        get() = mutableTokens

    val state: LiveData<Resource<BalanceState>>
        get() = mutableState

    /**
     * Replaced on every mapped batch; it stays empty until the first load maps its results, so
     * findHolding returns null before then.
     */
    var tokenList: List<TokenInfoBundle> = emptyList()
    /**
     * The formatting inside load reads this value, so it must be set by loadCurrency before the
     * batch is mapped.
     */
    var selectedCurrency: CurrencyBundle = UsdCurrency.usd

    /**
     * Reads the repository again on every call; load calls it before mapping and again when
     * publishing the total.
     */
    fun loadCurrency(): CurrencyBundle {
        selectedCurrency = useCase.getCurrencyInfo()

        return selectedCurrency
    }

    /**
     * Matches by Token equality and returns the first holding found, or null.
     */
    fun findHolding(token: Token): TokenInfoBundle? = tokenList.find { holding ->
        holding.token == token
    }

    fun load(provider: io.reactivex.rxjava3.core.Single<List<Result<TokenInfoBundle>>>) {
        mutableTokens.setValue(Resource.Loading())
        mutableState.setValue(Resource.Loading())

        loadCurrency()

        provider
            // Parses the results into sorted items, the total balance and the last error
            .map { group ->
                val bundles: MutableList<TokenInfoBundle> = mutableListOf()
                val items: MutableList<TokenItemClick> = mutableListOf()

                // Only the last failure survives: with results ok, fail A, fail B, this ends up
                // holding B.
                var errorOrNull: Throwable? = null

                var totalBalance = BigDecimal.ZERO

                for (item in group) {
                    val value = item.getOrNull()

                    if (item.isFailure) {
                        errorOrNull = item.exceptionOrNull()
                    }

                    // A failed result adds nothing to the items, the bundles or the total.
                    val bundle = if (item.isFailure) { null } else { value }

                    bundle?.let { info ->
                        val tokenBalance = info.balance.multiplyBy(info.exchange.currencyExchange)

                        bundles.add(info)

                        // Rate and converted balance strings are filled only when the token has a
                        // rate and is exchangeable; otherwise they stay null.
                        val displayValues = info.hasRate()

                        items.add(
                            TokenItemClick(
                                token = info.token,
                                balance = info.balance,
                                exchange = if (displayValues && info.token.isExchangeable()) {
                                    formatRate(
                                        rate = info.exchange.currencyExchange,
                                        currency = selectedCurrency,
                                        prefixed = true
                                    )
                                } else { null },
                                balanceCurrency = if (displayValues && info.token.isExchangeable()) {
                                    formatBalance(
                                        balance = tokenBalance,
                                        currency = selectedCurrency
                                    )
                                } else { null },
                                hasRate = displayValues
                            )
                        )

                        // Exchangeable tokens are summed even when they have no rate, and other
                        // tokens never count toward the total.
                        if (info.token.isExchangeable()) {
                            totalBalance = totalBalance.add(tokenBalance)
                        }
                    }
                }

                // Set inside the map, so it already holds the new bundles when the subscriber
                // runs.
                tokenList = bundles

                // Carries the items sorted by TokenComparator, the total and the last error, or
                // null, to the subscriber.
                Triple(items.sortedWith(TokenComparator()), totalBalance, errorOrNull)
            }
                .applySchedulers()
                .subscribe(
                    { result ->
                        if (result.first.isEmpty()) {
                            // The state is not touched here, so it stays Loading unless the batch
                            // also carried an error.
                            mutableTokens.setValue(Resource.Idle())
                        } else {
                            val portfolio = result.first

                            // The first sorted item becomes the primary token; the others are kept
                            // as secondary only if their balance is not zero.
                            val primaryTokenBundle = portfolio.first()
                            val secondaryTokens = portfolio.drop(1).filterNot { token ->
                                token.balance.isZero()
                            }

                            // Enabled when any shown balance is nonzero: a primary at zero with
                            // one secondary holding 5 gives true.
                            val ctaEnabled = !primaryTokenBundle.balance.isZero() || secondaryTokens.isNotEmpty()

                            mutableState.setValue(
                                Resource.Success(
                                    BalanceState(
                                        primaryToken = primaryTokenBundle,
                                        secondaryTokens = secondaryTokens,
                                        ctaEnabled = ctaEnabled
                                    )
                                )
                            )
                            mutableTokens.setValue(Resource.Success(result.first))
                        }

                        // The total is published in both branches, paired with the currency read
                        // again at this point.
                        mutableTotal.setValue(Pair(result.second, loadCurrency()))

                        // On a partial failure, observers see Success followed at once by Failure
                        // for both tokens and state.
                        result.third?.let { error ->
                            mutableTokens.setValue(Resource.Failure(error))
                            mutableState.setValue(Resource.Failure(error))
                        }
                    },
                    {
                        // A failure of the whole stream sets both to Failure and publishes no
                        // total.
                        mutableTokens.setValue(Resource.Failure(it))
                        mutableState.setValue(Resource.Failure(it))
                    }
                )
                .addTo(disposables)
    }
}
