/*
 * Turns a validated send request into a bundle of priced operations. It picks the transfer type,
 * builds the operations, and prices them with the configured fee policy. SendMaxRecalculator then
 * gets the bundle, the request, the type and the wallet address.
 */
package app.send.confirmation

import app.common.bundleFees
import app.delegation.OperationsManager.Companion.buildOperations
import app.delegation.SendMaxRecalculator
import app.delegation.TransferType
import app.transfer.flow.OperationBundle
import e.a.a.b.e.send.SendRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.fees.FeesPolicy

class FeeBundler(private val viewModel: SendViewModel) : Function<SendRequest, Single<OperationBundle>> {

    override fun apply(request: SendRequest): Single<OperationBundle> {
        return with(viewModel.sendUseCase) {
            val address = userPreferences.getWalletAddress()
            // The request is a token transfer only when its token address matches an entry of
            // supportedFATokens; otherwise it is sent as XTZ.
            val transferType = if (supportedFATokens.firstOrNull { it.address == request.token.address } != null) {
                TransferType.SEND_TOKEN
            } else {
                TransferType.SEND_XTZ
            }
            val operations = buildOperations(this, transferType, request)
            bundleFees(operations, FeesPolicy.ConfiguredFeesPolicy())
                .flatMap(SendMaxRecalculator(this, request, transferType, address))
        }
    }
}
