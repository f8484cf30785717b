/*
 * Fetches the wallet's account from a BCD indexer, as the source given to Single.create. Each
 * subscription reads the address from the checker's preferences and logs the source. It then
 * builds an error observer around the emitter, which reports failures as NETWORK_CONFIG_CHECK, and
 * sends the request for the checker's network. The Single settles through that observer.
 */
package app.balances2

import app.injection.network.OperationType
import io.calvinor.kotlintezos.concurrent.CallbackExecutor
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.BcdResponseCallback
import io.calvinor.kotlintezos.BcdResponseMapper
import io.calvinor.kotlintezos.model.bcd.AccountInfo
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.rpc.bcd.BcdAccountRpc
import java.util.concurrent.Executors

class BcdAccountFetcher(
    private val checker: NetworkConfigChecker,
    private val networkClient: IndexterClient
) : SingleOnSubscribe<AccountInfo> {
    override fun subscribe(emitter: SingleEmitter<AccountInfo>) {
        val executor = Executors.newCachedThreadPool()
        val address = checker.userPreferences.getWalletAddress().address
        val net = checker.tezosNetwork

        val analytics = checker.emitter
        val message = OperationType.NETWORK_CONFIG_CHECK
        analytics.logger.log("Source: ${message.name}")
        val errorObserver = analytics.createErrorObserver(
            emitter
        ) { analytics.report(it, message) }

        // The response is mapped on the pool created above, and completion is passed to the
        // callback on CallbackExecutor. The same observer is given for both of the callback's
        // arguments.
        networkClient.send(BcdAccountRpc(net, address)).thenApplyAsync(
            BcdResponseMapper(), executor
        ).whenCompleteAsync(BcdResponseCallback(errorObserver, errorObserver), CallbackExecutor.instance)
    }
}
