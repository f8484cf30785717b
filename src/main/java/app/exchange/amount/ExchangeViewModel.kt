/*
 * Holds the state of a two-token exchange form and derives what the screen shows from it.
 * updateTokens turns loaded balance results into the sorted tokens list, the total balance and the
 * selected fromToken/toToken pair. selectFromToken then changes the pair and calls
 * refreshConversion, which gets a rate through calculateConversion and posts an ExchangeForView to
 * resultLiveData. ExchangeMapper feeds each quote back by setting exchange and calling
 * formatAmount, formatTokenAmount and validateBalance. All of these read and write the same
 * mutable fields, so updateTokens has to run before selection for tokens to hold anything to pick.
 */
package app.exchange.amount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.delegation.ExpectedAmountCallable
import app.delegation.MarketRateCallable
import app.delegation.SwapQuoter
import app.model.Token
import e.a.a.b.e.swap.SwapRequest as ExchangeResult
import app.injection.network.UsdCurrency
import app.injection.network.XtzTokenHolder
import app.model.Resource
import app.model.token.CurrencyBundle
import app.model.token.DexterBalance
import app.model.token.DexterExchange
import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import app.storage.prefs.AppPreferences
import app.util.viewmodel.BaseViewModel
import app.util.addDisposable
import app.util.asUiSingle
import app.util.applyTolerance
import app.util.formatConversionRate
import app.util.formatCurrency
import app.util.formatDecimals
import app.util.formatFaAmount
import app.util.formatWholeNumber
import app.util.isAvailableToken
import app.util.isFaToken
import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class ExchangeViewModel(
    val useCase: BalanceRepository,
    val supportedFATokens: List<Token>,
    val appPreferences: AppPreferences,
    val calculationsUseCase: SwapQuoter
) :
    BaseViewModel() {

    /**
     * Last failure seen in updateTokens, cleared when it starts; publishResult turns it into a
     * Failure after posting success.
     */
    var lastError: Throwable? = null

    /**
     * Latest quote, set by ExchangeMapper.apply; for non-zero amounts calculateConversion reuses
     * its conversionRate instead of recalculating.
     */
    var exchange: DexterExchange? = null

    val resultLiveData: MutableLiveData<Resource<ExchangeForView>> = MutableLiveData()
    val result = resultLiveData as LiveData<Resource<ExchangeForView>>

    val validationLiveData: MutableLiveData<Resource<ExchangeResult>> = MutableLiveData()
    val validation = validationLiveData as LiveData<Resource<ExchangeResult>>

    /**
     * Available tokens sorted by TokenBalanceComparator; selection and parseInfoForView look
     * tokens up here.
     */
    var tokens: List<TokenInfoBundle> = listOf()
    /**
     * Sum of the available tokens' balances; canExchange requires it to be non-zero.
     */
    var totalBalance: BigDecimal = BigDecimal.ZERO

    /**
     * Stays DEFAULT until updateTokens or selectFromToken finds a matching bundle.
     */
    var fromToken: TokenInfoBundle = TokenInfoBundle.DEFAULT
    var toToken: TokenInfoBundle = TokenInfoBundle.DEFAULT

    var tolerance = 0.005
    var maxDecimals = 20

    @JvmField
    var settings: CurrencyBundle = UsdCurrency.usd

    var fromValidations =
        listOf<TokenFilterType>(TokenFilterType.OVER_ZERO, TokenFilterType.BALANCE)
    /**
     * validateAmount checks these in this order and returns the first failure, so a zero amount
     * reports ZeroValidation before any pool or balance check.
     */
    var toValidations = listOf<TokenFilterType>(TokenFilterType.OVER_ZERO, TokenFilterType.TOKEN_POOL, TokenFilterType.TOKEN_BALANCE)

    /**
     * Success is posted first, then replaced by a Failure if the last updateTokens recorded an
     * error, so observers end on the error.
     */
    internal fun publishResult(viewInfo: ExchangeForView) {
        resultLiveData.value = Resource.Success(viewInfo)
        lastError?.let { resultLiveData.value = Resource.Failure(it) }
    }

    /**
     * Returns the available bundles in input order; only tokens keeps the sorted copy.
     */
    fun updateTokens(
        tokenResults: List<Result<TokenInfoBundle?>>,
        fromFA: Boolean
    ): List<TokenInfoBundle> {
        val result = mutableListOf<TokenInfoBundle>()
        lastError = null
        totalBalance = BigDecimal.ZERO

        for (tokenResult in tokenResults) {
            // A failed result only records its error, and a later failure overwrites an earlier
            // one.
            tokenResult.exceptionOrNull()?.let {
                lastError = it
            }
            // Null bundles and those isAvailableToken rejects count toward neither tokens nor
            // totalBalance.
            tokenResult.getOrNull()?.let { tokenBundle ->
                if (isAvailableToken(tokenBundle)) {
                    result.add(tokenBundle)
                    totalBalance += tokenBundle.balance.toDecimal()
                }
            }
        }
        tokens = result.sortedWith(TokenBalanceComparator())

        var firstFrom: TokenInfoBundle? = null
        // firstFrom is only used in the comparison inside the loop below.
        if (fromFA) {
            // first token that is not an FA token
            val froms = tokens.filter { !isFaToken(it.token) }
            if (froms.isNotEmpty()) {
                firstFrom = froms[0]
            }
        }

        // In fromFA mode each match overwrites the previous one, so fromToken ends as the last FA
        // token in sorted order and toToken as the last supported non-FA one, unless toToken
        // equals firstFrom. Otherwise fresh bundles replace the previously chosen tokens, matched
        // by token.
        for (token in tokens) {
            if (fromFA) {
                if (isFaToken(token.token)) {
                    fromToken = token
                } else if (supportedFATokens.contains(token.token)) {
                    if (toToken != firstFrom) {
                        toToken = token
                    }
                }
            } else {
                // find the previously selected tokens
                if (token.token == fromToken.token) {
                    fromToken = token
                } else if (token.token == toToken.token) {
                    toToken = token
                }
            }
        }
        return result
    }

    fun calculateConversion(
        amountTo: BigDecimal = BigDecimal.ZERO
    ): Single<String> {
        // With the same token on both sides it returns an empty string without calculating
        // anything.
        if (fromToken.token != toToken.token) {
            // compareTo treats 0.00 as zero too, whereas BigDecimal.equals would also compare
            // scale.
            val value: Single<BigDecimal> = if (amountTo.compareTo(BigDecimal.ZERO) == 0) {
                Single.fromCallable(MarketRateCallable(calculationsUseCase, fromToken, toToken))
                    .subscribeOn(Schedulers.single())
            } else {
                // previously fetched
                val rate = exchange?.conversionRate
                if (rate != null) {
                    Single.just(rate)
                }
                // do the math
                else {
                    Single.fromCallable(
                        ExpectedAmountCallable(
                            calculationsUseCase,
                            fromToken,
                            toToken,
                            amountTo
                        )
                    ).subscribeOn(Schedulers.single())
                }
            }
            // The rate is formatted together with both token codes.
            return value.map { rate -> formatConversionRate(rate, fromToken.token.code, toToken.token.code) }
        } else {
            return Single.just("")
        }
    }

    /**
     * Only FA tokens get a currency value: the amount is read as tez, converted to Mutez, passed
     * through applyTolerance with the rate and formatted in settings; other tokens give an empty
     * string.
     */
    fun formatTokenAmount(value: BigDecimal, rate: Double, token: Token): String {
        return if (isFaToken(token)){
            formatCurrency(applyTolerance(Mutez.fromTez(value), rate), settings)
        } else {
            ""
        }
    }

    /**
     * True only with a non-zero total balance, at least one supported FA token and at least two
     * available tokens.
     */
    fun canExchange(): Boolean {
        return totalBalance.compareTo(BigDecimal.ZERO) != 0 &&
                supportedFATokens.isNotEmpty() &&
                tokens.size > 1
    }

    fun getSettings() = useCase.getCurrencyInfo()

    /**
     * The conversion rate of the selected pair, once the balances have been refreshed.
     */
    fun refreshTokens(): Single<String> = calculateConversion()

    /**
     * True when either side is an FA token.
     */
    fun isTokenSelected() = isFaToken(fromToken.token) || isFaToken(toToken.token)


    /**
     * Chooses a formatter by token kind: FA tokens first, then tokens with decimals, then
     * whole-number tokens.
     */
    fun formatAmount(amountTo: BigDecimal, token: Token): String {
        var formatted = ""
        if (isFaToken(token)) {
            formatted = formatFaAmount(amountTo, token)
        } else if (token.decimals > 0) {
            formatted = formatDecimals(amountTo, token.decimals)
        } else {
            // amounts below one round up, larger ones round down
            var bigValue =
                if (amountTo.toBigInteger().compareTo(BigInteger.ZERO) == 0) {
                    // 0.4 has integer part 0, so it rounds up to 1; 2.7 takes the other branch and
                    // becomes 2.
                    amountTo.setScale(0, RoundingMode.UP)
                } else {
                    amountTo.setScale(0, RoundingMode.DOWN)
                }
            val intValue = bigValue.toBigInteger()
            formatted = formatWholeNumber(intValue)
        }
        return formatted
    }

    /**
     * Runs validations in list order and returns the first result that fails; if none fails,
     * including for an empty list, it returns BaseValidation(true).
     */
    fun validateAmount(amountFrom: BigDecimal, validations: List<TokenFilterType>, token: TokenInfoBundle, balance: DexterBalance): Validation {
        for (validation in validations) {
            val result = when (validation) {
                TokenFilterType.OVER_ZERO ->
                    Validation.ZeroValidation(amountFrom.compareTo(BigDecimal.ZERO) > 0)
                TokenFilterType.BALANCE ->
                    Validation.BaseValidation(token.balance.toDecimal() >= amountFrom)
                // Only FA tokens are checked against the tez balance, with the amount compared in
                // Mutez.
                TokenFilterType.TOKEN_BALANCE -> {
                    if (isFaToken(token.token)) {
                        Validation.TokenTezBalance(balance.balance >= Mutez.fromTez(amountFrom), balance.balance)
                    } else {
                        Validation.BaseValidation(true)
                    }
                }
                // Only non-FA tokens are checked against the pool's token count.
                TokenFilterType.TOKEN_POOL -> {
                    if (!isFaToken(token.token)) {
                        Validation.TokenPoolBalance(BigDecimal(balance.tokens) >= amountFrom, balance.tokens)
                    } else {
                        Validation.BaseValidation(true)
                    }
                }
                else -> Validation.BaseValidation(true)
            }
            if (!result.isValid()) {
                return result
            }
        }
        return Validation.BaseValidation(true)
    }


    /**
     * A token absent from tokens leaves fromToken unchanged, but the pairing checks below still
     * use the requested token.
     */
    fun selectFromToken(token: Token) {
        if (fromToken.token == token) {
            return
        }

        val foundTokenInfo = tokens.firstOrNull { it.token == token }
        if (foundTokenInfo != null) {
            fromToken = foundTokenInfo
        }

        // When both sides are FA, toToken moves to the bundle of the first supported FA token,
        // which needs supportedFATokens non-empty whenever tokens has entries; when both are
        // non-FA, toToken moves to XTZ.
        if (isFaToken(token) && isFaToken(toToken.token)) {
            tokens.firstOrNull { it.token == supportedFATokens[0] }?.let {
                toToken = it
            }
        } else if (!isFaToken(token) && !isFaToken(toToken.token)) {
            val xtz = XtzTokenHolder.getToken()
            tokens.firstOrNull { it.token == xtz }?.let {
                toToken = it
            }
        }
        refreshConversion()
    }

    /**
     * Recomputes the market rate for the current pair and posts either an ExchangeForView or the
     * error to resultLiveData; the subscription is kept in disposables.
     */
    fun refreshConversion() {
        val conversionCalc = calculateConversion()
            .map { rate -> parseInfoForView(rate) }
        addDisposable(
            conversionCalc
                .asUiSingle()
                .subscribe(
                    { value -> resultLiveData.value = Resource.Success(value) },
                    { error -> resultLiveData.value = Resource.Failure(error) }),
            disposables)

    }

    fun validateBalance(amountFrom: BigDecimal): Validation {
        // Takes the dexter balance from toToken's exchange when fromToken is FA, otherwise from
        // fromToken's; without an FATokenInfo carrying one, the result is invalid. The amount is
        // checked against toToken using toValidations.
        val token = if (isFaToken(fromToken.token)) toToken.exchange else fromToken.exchange
        val balance = (token as? FATokenInfo)?.dexterBalance
        return if (balance != null) {
            validateAmount(amountFrom, toValidations, toToken, balance)
        } else {
            Validation.BaseValidation(false)
        }
    }

    internal fun parseInfoForView(conversionRate: String): ExchangeForView {
        // maxFrom is the balance of the first token sharing fromToken's code, or zero if none
        // matches.
        val maxBalance = tokens
            .firstOrNull { it.token.code == fromToken.token.code }
            ?.balance
            ?.toDecimal()
            ?: BigDecimal.ZERO

        return ExchangeForView(
            fromToken = fromToken.token,
            toToken = toToken.token,
            maxFrom = maxBalance,
            fromBalance = fromToken.balance.formatted,
            conversionRate = conversionRate
        )
    }
}
