/*
 * Decides whether a picked address belongs to the stored wallet. When the address matches the
 * wallet's derived address or its plain seed address, the wallet is re-created for that address
 * through createWalletUseCase, and the result is true. It runs inside the fromCallable of
 * doCheckXtzHasBalance.
 */
package app.onboarding.importflow

import app.model.Wallet
import java.util.concurrent.Callable
import io.calvinor.kotlintezos.wallet.AddressKey
import io.calvinor.kotlintezos.wallet.MnemonicWallet

internal class MnemonicMatchChecker(
    private val importModel: ImportViewModel,
    private val address: String,
) : Callable<Boolean> {
    override fun call(): Boolean {
        val wallet = importModel.useCase.walletLocalSource.getWallet()
        val createdWallet = wallet?.createdWallet
        val addressWallet = createdWallet as? AddressKey
        // wallet!! below cannot fail: a match with a non-null address needs addressWallet, and so
        // a stored wallet.
        return if (address == addressWallet?.address) {
            // Re-create the wallet from the stored mnemonic and passphrase
            importModel.useCase.createWalletUseCase.createWallet(
                wallet!!.mnemonic,
                wallet.passphrase,
                wallet.derivationPath,
                false
            )
            true
        } else if (wallet != null && address == Wallet(wallet.mnemonic, wallet.passphrase, null).address) {
            // The seed (non-HD) wallet of the same words was picked: it becomes the stored wallet
            importModel.useCase.createWalletUseCase.createWallet(wallet.mnemonic, wallet.passphrase, null, false)
            true
        } else {
            // This case creates nothing. It is false when no wallet is stored, because address is
            // never null.
            address == (createdWallet as? MnemonicWallet)?.address
        }
    }
}
