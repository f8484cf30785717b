package app.settings

import java.util.concurrent.Callable

class UnpairCallable(val viewModel: SettingsViewModel) : Callable<Boolean> {
    override fun call(): Boolean {
        // The unpaired flag is stored first, so it remains set even if logOut throws.
        viewModel.userPreferences.store(Preferences.WALLET_UNPAIRED)
        viewModel.logOutUseCase.logOut()
        return true
    }
}
