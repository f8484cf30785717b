package app.balances2

import app.injection.network.OperationType
import concurrent.CallbackExecutor
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import tezos.TzKtResponseCallback
import tezos.TzKtResponseMapper
import tezos.model.tzkt.TzKtAccount
import tezos.network.IndexterClient
import tezos.rpc.tzkt.TzKtAccountRpc
import java.util.concurrent.Executors

class TzktAccountFetcher(
    private val checker: NetworkConfigChecker,
    private val networkClient: IndexterClient
) : SingleOnSubscribe<TzKtAccount> {
    /**
     * This uses the same error handling as the BCD fetch. TzKtAccountRpc takes only the address,
     * though, not the network.
     */
    override fun subscribe(emitter: SingleEmitter<TzKtAccount>) {
        // A new cached pool is made for each subscription and runs the mapping. The callback runs
        // on CallbackExecutor.
        val executor = Executors.newCachedThreadPool()
        val address = checker.userPreferences.getWalletAddress().address

        val analytics = checker.emitter
        val message = OperationType.NETWORK_CONFIG_CHECK
        analytics.logger.log("Source: ${message.name}")
        val errorObserver = analytics.createErrorObserver(
            emitter
        ) { analytics.report(it, message) }

        networkClient.send(TzKtAccountRpc(address)).thenApplyAsync(
            TzKtResponseMapper(), executor
        ).whenCompleteAsync(TzKtResponseCallback(errorObserver, errorObserver), CallbackExecutor.instance)
    }
}
