/*
 * When the first delegate lookup errors, the settings list is still built, just with no delegate.
 */
package app.settings

import io.reactivex.rxjava3.functions.Consumer

class PreferencesErrorHandler(val viewModel: SettingsViewModel, val biometricAvailable: Boolean) : Consumer<Any> {
    override fun accept(arg: Any) {
        arg as Throwable
        viewModel.buildItems(null, biometricAvailable)
    }
}
