/*
 * Wires a TransferMapper and a FaTokenRegistry over the same supported tokens. The mapper counts a
 * transfer as received when its destination equals the stored wallet address, and wraps
 * smart-contract transactions as UnknownOperation.
 */
package app.transfer.data

import app.storage.prefs.UserPreferences
import app.extensions.asOperationList
import app.model.Token
import app.wallet.operation.UnknownOperation

class TokenTransferRepository(
        val userPreferences: UserPreferences,
        val supportedTokens: List<Token>
) {

    val transferMapper = TransferMapper(supportedTokens,
            mapSmartContractTransaction = {
                UnknownOperation(it.asOperationList())
            },
            received = {
                it == userPreferences.walletAddress.address
            })

    val tokenRegistry = FaTokenRegistry(supportedTokens)

}
