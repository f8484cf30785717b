/*
 * Builds the settings list from the first lookup's Result; a failed Result gives a null delegate,
 * so the delegate row has no text.
 */
package app.settings

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Consumer

class PreferencesSuccessHandler(val viewModel: SettingsViewModel, val biometricAvailable: Boolean) : Consumer<Any> {

    override fun accept(arg: Any) {
        arg as Result<*>
        viewModel.buildItems(arg.getOrNull() as TezosBaker?, biometricAvailable)
    }
}
