/*
 * Builds a wallet from optional words, passphrase and path, then saves it.
 */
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
    val walletIndex: Int
) {
    fun createWallet(seedWords: List<String>?, passphrase: String?, derivationPath: String?, showResult: Boolean): Wallet {
        // Local data is cleared before construction, so it is already gone if the Wallet
        // constructor then fails.
        logOutUseCase.clearAll()
        val wallet = try {
            Wallet(seedWords, passphrase, derivationPath)
        } catch (e: Throwable) {
            // Any failure, including an Error, is rethrown as WALLET_CREATE_ERROR with the
            // original as its cause.
            throw AppError(ErrorType.WALLET_CREATE_ERROR, exception = e)
        }

        // For example, words given and showResult false skips saving the version.
        if (seedWords.isNullOrEmpty() || showResult) {
            userPreferences.saveWalletVersion(walletIndex)
        }

        // Runs only after construction succeeds.
        localSource.saveWallet(wallet)
        return wallet
    }
}
