package app.transfer.flow

import app.delegation.SwapQuoter
import app.injection.network.ErrorReporter
import io.calvinor.kotlintezos.dexter.DexterExchange

/**
 * Exchange clients are kept in insertion order. Pool loaders read the reporter and quoter from
 * here.
 */
class DexterBalanceSource(val emitter: ErrorReporter,
                          val dexterContractClients: LinkedHashMap<String, DexterExchange>,
                          val calculationsUseCase: SwapQuoter)
{

    companion object {

    }
}
