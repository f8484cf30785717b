/*
 * Holds the send-amount state: the token bundle used for conversion and balance checks, the amount
 * entered last, and a result LiveData that the fragment observes. fetchExchangedBalance either
 * loads the XTZ balance from the repository or uses the bundle it is given.
 */
package app.send.amount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.injection.network.XtzTokenHolder
import app.model.Resource
import app.model.token.TokenInfoBundle
import app.util.addTo
import app.util.applySchedulers
import app.util.viewmodel.BaseViewModel
import java.math.BigDecimal

class SendAmountViewModel(
    internal val useCase: BalanceRepository
) : BaseViewModel() {

    internal val mutableResult = MutableLiveData<Resource<TokenInfoBundle>>()

    internal val result: LiveData<Resource<TokenInfoBundle>> = mutableResult
    /**
     * Starts as DEFAULT and is replaced either directly with a passed token or by
     * TokenExchangeMapper during a fetch; validateAmount checks against its balance.
     */
    internal var exchange: TokenInfoBundle = TokenInfoBundle.DEFAULT
    internal var amount: BigDecimal = BigDecimal.ZERO

    internal fun fetchExchangedBalance(sendToken: TokenInfoBundle?) {
        // Loading is emitted first so the fragment shows its overlay before either branch produces
        // a result.
        mutableResult.setValue(Resource.Loading())
        if (sendToken == null) {
            useCase.getTokenBalance(XtzTokenHolder.getToken())
                .map(TokenExchangeMapper(this))
                .applySchedulers()
                .subscribe(ExchangeLiveDataObserver(this), ErrorLiveDataObserver(this))
                .addTo(disposables)
        } else {
            this.exchange = sendToken
            mutableResult.setValue(Resource.Success(sendToken))
        }
    }

    internal fun validateAmount(amount: BigDecimal): AmountValidation {
        return when {
            // compareTo is used because BigDecimal equals also compares scale, so 0.00 would not
            // equal ZERO.
            amount.compareTo(BigDecimal.ZERO) == 0 -> AmountValidation.EMPTY
            // With a balance of 5, an amount of 5 is VALID and 5.01 is INSUFFICIENT_FUNDS.
            amount > exchange.balance.toDecimal() -> AmountValidation.INSUFFICIENT_FUNDS
            else -> AmountValidation.VALID
        }
    }

    companion object
}

enum class AmountValidation {
    VALID,
    EMPTY,
    INSUFFICIENT_FUNDS
}
