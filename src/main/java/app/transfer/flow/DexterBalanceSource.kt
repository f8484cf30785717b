package app.transfer.flow

import app.delegation.SwapQuoter
import app.injection.network.ErrorReporter
import app.error.AppError
import app.error.ErrorType
import app.model.Token
import app.model.token.FATokenInfo
import io.calvinor.kotlintezos.dexter.DexterExchange
import io.reactivex.rxjava3.core.Single

/**
 * Exchange clients are kept in insertion order. Pool loaders read the reporter and quoter from
 * here.
 */
class DexterBalanceSource(val emitter: ErrorReporter,
                          val dexterContractClients: LinkedHashMap<String, DexterExchange>,
                          val calculationsUseCase: SwapQuoter)
{

    /**
     * The token's Dexter pool and its value at the given XTZ rate, from the exchange client of the
     * token's contract.
     */
    fun getTokenDexterExchange(token: Token, rate: Double): Single<FATokenInfo> {
        val client = dexterContractClients[token.contract]
            ?: return Single.error(AppError(ErrorType.EMPTY_DATA, "No Dexter exchange for ${token.symbol}"))
        return ClientPoolLoader(this).invoke(client).flatMap(PoolBalanceLoader(this, token, rate))
    }

    companion object {

    }
}
