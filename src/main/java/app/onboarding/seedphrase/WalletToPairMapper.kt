package app.onboarding.seedphrase

import app.model.Wallet
import io.reactivex.rxjava3.functions.Function

/**
 * Maps wallet to mnemonic list and derivation path
 */
object WalletToPairMapper : Function<Wallet, Pair<List<String>, String?>> {
    /**
     * The derivation path may be null and is carried along for display.
     */
    override fun apply(wallet: Wallet): Pair<List<String>, String?> {
        return Pair(wallet.mnemonic, wallet.derivationPath)
    }
}
