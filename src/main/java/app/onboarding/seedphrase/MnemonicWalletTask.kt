/*
 * Runs as a Callable inside a Single to check typed mnemonic words against the stored new wallet.
 * It loads that wallet and rebuilds a wallet from the words. It requires at least twelve words and
 * a valid main address, and returns true only when both the word list and the address equal the
 * stored ones. A missing stored wallet, or any failure while rebuilding, ends in a
 * WALLET_CREATE_ERROR AppError rather than false.
 */
package app.onboarding.seedphrase

import app.error.AppError
import app.error.ErrorType
import io.calvinor.kotlintezos.crypto.AccountKey
import io.calvinor.kotlintezos.wallet.AddressKey
import io.calvinor.kotlintezos.wallet.MnemonicWallet
import io.calvinor.kotlintezos.wallet.SeedValue
import io.calvinor.kotlintezos.wallet.TrustWalletFactory
import java.util.concurrent.Callable
import io.calvinor.kotlintezos.crypto.isTezosAddress as isValidAddress
import io.calvinor.kotlintezos.crypto.toHexString as toHex
import wallet.core.jni.HDWallet

/**
 * Task that rebuilds a wallet from the mnemonic and checks that it matches the stored new wallet
 */
class MnemonicWalletTask(
    val viewModel: OnboardingViewModel,
    val mnemonic: List<String>,
) : Callable<Boolean> {

    override fun call(): Boolean {
        val walletLocalSource = viewModel.useCase.walletLocalSource
        val newWallet = walletLocalSource.getNewWallet() ?: throw AppError(ErrorType.WALLET_CREATE_ERROR)

        val wallet = try {
            // Without a stored derivation path the words go through an HD wallet and its seed;
            // with one, AddressKey builds the wallet from the words and that path.
            val wallet = if (newWallet.derivationPath == null) {
                val hdWallet = when {
                    // An empty word list generates a fresh HDWallet with strength 128 and an empty
                    // passphrase instead of restoring one from words.
                    mnemonic.isEmpty() -> {
                        HDWallet(128, "")
                    }

                    else -> TrustWalletFactory().create(mnemonic, "")
                }

                // The HD wallet returns its words as one space-separated string, which is split
                // into a list for the later comparison.
                val mnemonicList = hdWallet.mnemonic().split(" ")
                val seedEntropy = hdWallet.seed()
                val seedHex = seedEntropy.toHex()
                val seedValue = SeedValue.parse(seedHex)
                val keyPairKey = AccountKey.fromSeed(seedValue)
                val mainAddress = keyPairKey?.address
                // If the seed does not parse, or no key or address can be derived, this yields
                // null, which the elvis check below turns into an AppError.
                when {
                    seedValue != null && keyPairKey != null && mainAddress != null -> {
                        MnemonicWallet(
                            keyPairKey = keyPairKey,
                            seed = seedValue,
                            mainAddress = mainAddress,
                            mnemonic = mnemonicList,
                        )
                    }

                    else -> null
                }
            } else {
                AddressKey(mnemonic, null, newWallet.derivationPath)
            }
            wallet ?: throw AppError(ErrorType.WALLET_CREATE_ERROR)
        } catch (error: Throwable) {
            // Rewraps everything thrown in the block, including the AppError from the null check,
            // so the cause is kept.
            throw AppError(ErrorType.WALLET_CREATE_ERROR, exception = error)
        }

        val mainAddress = wallet.mainAddress
        val mnemonic = wallet.mnemonicWords
        // An 11-word list or an invalid address throws; a 12-word list with a valid address goes
        // on to the comparison.
        if (mnemonic.isNullOrEmpty() || mnemonic.size <= 11 || !mainAddress.isValidAddress()) {
            throw AppError(ErrorType.WALLET_CREATE_ERROR)
        }
        return when {
            // List equality compares element by element in order, so the same words in a different
            // order give false.
            newWallet.mnemonic == mnemonic && newWallet.address == mainAddress -> true
            else -> false
        }
    }
}
