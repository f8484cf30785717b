package app.wallet.mvvm

import app.model.Ledger
import app.storage.prefs.UserPreferences
import app.util.viewmodel.BaseViewModel

/**
 * The wallet's address for screens that need it.
 */
class WalletViewModel(private val userPreferences: UserPreferences) : BaseViewModel() {

    fun requireWalletAddress(): Ledger = userPreferences.getWalletAddress()
}
