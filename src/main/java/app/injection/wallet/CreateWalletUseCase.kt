package app.injection.wallet

import app.error.AppError
import app.error.ErrorType
import app.model.Wallet
import app.security.pin.WalletRepository
import app.storage.prefs.UserPreferences
import app.transfer.flow.LocalDataCleaner

class CreateWalletUseCase(
    val localSource: WalletRepository,
    val logOutUseCase: LocalDataCleaner,
    val userPreferences: UserPreferences,
    val accountIndex: Int
) {
    fun createWallet(mnemonicWords: List<String>?, name: String?, address: String?, overwrite: Boolean): Wallet {
        // Local data is cleared before the wallet is built, so it stays cleared even when
        // construction fails.
        logOutUseCase.clearAll()
        val wallet = try {
            Wallet(mnemonicWords, name, address)
        } catch (e: Throwable) {
            // Any construction failure becomes WALLET_CREATE_ERROR, with the original kept as
            // cause.
            throw AppError(ErrorType.WALLET_CREATE_ERROR, cause = e)
        }

        // The version is saved for a wallet without mnemonic words, or whenever overwrite is set.
        if (mnemonicWords.isNullOrEmpty() || overwrite) {
            userPreferences.saveWalletVersion(accountIndex)
        }

        localSource.saveWallet(wallet)
        return wallet
    }
}
