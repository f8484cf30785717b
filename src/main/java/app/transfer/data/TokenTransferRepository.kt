package app.transfer.data

import app.storage.prefs.UserPreferences
import app.util.toOperationResult
import app.model.Token
import app.wallet.operation.UnknownOperation

class TokenTransferRepository(
        private val userPreferences: UserPreferences,
        private val supportedFATokens: List<Token>
) {

    val transferMapper = TransferMapper(supportedFATokens,
            mapSmartContractTransaction = {
                UnknownOperation(it.toOperationResult())
            },
            received = {
                it == userPreferences.walletAddress.address
            })

    val tokenRegistry = FaTokenRegistry(supportedFATokens)

}
