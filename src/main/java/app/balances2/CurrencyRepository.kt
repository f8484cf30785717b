/*
 * Keeps the user's chosen currency and its XTZ price in the local source, while the remote source
 * supplies fresh prices. getSavedCurrency reads the stored entry, or falls back to UsdCurrency.usd
 * when there is none. fetchPrice refreshes the price and stores it with a timestamp, and
 * getCurrencyExchange chooses between the stored price and a new fetch.
 */
package app.balances2

import app.di.viewmodel.CurrencyLocalSource
import app.di.viewmodel.RemoteDataSource
import app.injection.network.UsdCurrency
import app.model.token.CurrencyBundle
import app.model.token.XTZTokenInfo
import io.calvinor.smartwallet.data.model.exchange.CurrencyEntity
import io.reactivex.rxjava3.core.Single
import java.util.Date

class CurrencyRepository(
    private val currencyRemoteSource: RemoteDataSource,
    private val currencyLocalSource: CurrencyLocalSource
) {

    fun getSavedCurrency(): CurrencyBundle {
        return currencyLocalSource.getCurrency()?.let {
            CurrencyBundle(it.code, it.type, it.symbol)
        } ?: UsdCurrency.usd
    }

    fun fetchPrice(currency: CurrencyBundle): Single<Double> {
        // The fetched price is saved with the current time before it is emitted. That timestamp is
        // what the one-minute check in getCurrencyExchange reads.
        return currencyRemoteSource.getPrice(currency.code).map { price ->
            currencyLocalSource.saveCurrency(
                CurrencyEntity(
                    currency.code,
                    currency.type,
                    currency.symbol,
                    price,
                    Date().time
                )
            )
            price
        }
    }

    /**
     * The XTZ price in the saved currency, fetched again when it is missing or older than a
     * minute.
     */
    fun getCurrencyExchange(): Single<XTZTokenInfo> {
        val saved = getSavedCurrency()
        val cached = currencyLocalSource.getCurrency()
        // Example: a price of 2.5 stored 30000 ms ago is reused. At 60000 ms, or with a stored
        // price of 0.0, it is fetched again.
        return if (cached != null && cached.code == saved.code && cached.price > 0.0 &&
            Date().time - cached.timestamp < 60 * 1000L
        ) {
            Single.just(XTZTokenInfo(cached.price))
        } else {
            fetchPrice(saved).map(DoubleToAmountMapper).cast(XTZTokenInfo::class.java)
        }
    }

}
