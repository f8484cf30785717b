package app.injection.wallet

import app.error.AppError
import app.error.ErrorType
import app.model.Wallet
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a Wallet to a Pair of its mnemonic words and its key info.
 *
 * Throws an AppError with NO_WALLET if the wallet is invalid.
 */
object MnemonicMapper : Function<Wallet, Pair<List<String>, String?>> {
    override fun apply(value: Wallet): Pair<List<String>, String?> {
        val wallet = value as Wallet
        val mnemonicWords = wallet.mnemonicWords
        // The words are read before this check but are returned only for a valid wallet.
        if (!wallet.isWalletValid()) {
            throw AppError(ErrorType.NO_WALLET)
        }
        // The Pair holds the word list first and keyInfo second.
        return Pair(mnemonicWords, wallet.keyInfo)
    }
}

/** A wallet is valid when it has its words and an address. */
private fun Wallet.isWalletValid(): Boolean = mnemonicWords.isNotEmpty() && address.isNotEmpty()
