/*
 * Checks a stored Wallet against mnemonic words and a name. It derives a key from them, reads back
 * the mnemonic and Tezos address, validates both, then compares them with the wallet's fields.
 */
package app.injection.wallet

import app.error.AppError
import app.error.ErrorType
import app.model.Wallet
import io.calvinor.kotlintezos.wallet.AddressKey
import io.calvinor.kotlintezos.wallet.TrustWalletFactory
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.crypto.isTezosAddress
import wallet.core.jni.CoinType

class WalletMatcher(
    val mnemonicWords: List<String>?,
    val walletName: String
) : Function<Any, Boolean> {
    // Verifies that a stored Wallet matches a given mnemonic + name + derived address.

    override fun apply(value: Any): Boolean {
        // Throws ClassCastException if the input is not a Wallet.
        val wallet = value as Wallet
        val derivedWallet: String
        val derivedAddress: String
        try {
            // Every failure during derivation is wrapped as WALLET_CREATE_ERROR, keeping the
            // cause.
            val trustWallet = TrustWalletFactory().create(
                mnemonicWords,
                walletName
            )
            val derivationPath = AddressKey.derivationPath("m/44'/1729'/0'/0'")
            val address = trustWallet.getKey(CoinType.TEZOS, AddressKey.derivationPath(derivationPath))
            derivedWallet = trustWallet.mnemonic()
            derivedAddress = CoinType.TEZOS.deriveAddress(address)

        } catch (e: Throwable) {
            throw AppError(ErrorType.WALLET_CREATE_ERROR, exception = e)
        }

        val words = derivedWallet.split(" ")
        // With single-space splitting, 12 or more words pass and 11 fail. The derived address must
        // also pass isTezosAddress.
        if (words.isEmpty() || words.size <= 11 || !derivedAddress.isTezosAddress()) {
            throw AppError(ErrorType.WALLET_CREATE_ERROR)
        }

        // A null stored walletName compares as "", so it matches only an empty walletName.
        return wallet.mnemonicWords == words &&
            (wallet.walletName ?: "") == walletName &&
            wallet.address == derivedAddress
    }
}
