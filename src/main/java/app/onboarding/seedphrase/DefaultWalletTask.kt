/*
 * Returns the pending new wallet from local storage if one exists. Otherwise it builds a Wallet
 * from two null arguments and a fixed derivation path, stores its JSON in secure preferences and
 * returns it.
 */
package app.onboarding.seedphrase

import app.model.Wallet
import app.error.AppError
import app.error.ErrorType
import java.util.concurrent.Callable

/**
 * Task that finds or creates a default wallet
 */
class DefaultWalletTask(
    val viewModel: OnboardingViewModel
) : Callable<Wallet> {
    override fun call(): Wallet {
        val walletLocalSource = viewModel.createWalletUseCase.localSource
        val newWallet = walletLocalSource.getNewWallet()
        if (newWallet != null) {
            return newWallet
        }
        val wallet = try {
            Wallet(null, null, "m/44'/1729'/0'/0'")
        } catch (error: Throwable) {
            // Any failure while constructing the wallet is rethrown as a WALLET_CREATE_ERROR
            // AppError that keeps the cause.
            throw AppError(ErrorType.WALLET_CREATE_ERROR, exception = error)
        }
        walletLocalSource.securePreferences.put("smart.wallet.new", wallet.toJson())
        return wallet
    }
}
