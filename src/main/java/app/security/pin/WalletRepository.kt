/*
 * Reads and writes the wallet, which is kept serialized in secure preferences. On save it also
 * stores the wallet's public key, and writes a JSON address record to the ordinary user
 * preferences.
 */
package app.security.pin

import app.error.AppError
import app.error.ErrorType
import app.storage.prefs.SecurePreferences as EncryptedPrefs
import app.storage.prefs.UserPreferences
import app.model.Ledger
import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * Stores and loads the user's wallet.
 */
class WalletRepository(
    val securePreferences: EncryptedPrefs,
    val flagPreferences: UserPreferences,
) {
    fun getNewWallet(): Wallet? = securePreferences.getString("smart.wallet.new")?.let { Wallet.deserialize(it) }
    fun getWallet(): Wallet? = securePreferences.getString("smart.wallet")?.let { Wallet.deserialize(it) }
    /**
     * The read happens when the Single is subscribed, and a missing wallet ends it with a
     * NO_WALLET error.
     */
    fun getWalletSingle(): Single<Wallet> = SingleFromCallable(Callable {
        getWallet() ?: throw AppError(ErrorType.NO_WALLET)
    })

    fun saveWallet(wallet: Wallet) {
        securePreferences["smart.wallet"] = wallet.serialize()

        securePreferences["smart.wallet.public_key"] = wallet.keyPair.publicKey.encoded

        // Stored as {"address": ...}, the form that UserPreferences.walletAddress parses back.
        flagPreferences["user.wallet.address"] = JSONObject().run {
            val address = Ledger(wallet.address)
            put("address", address.address)
            toString()
        }
    }

    companion object
}
