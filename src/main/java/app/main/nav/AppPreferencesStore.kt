/*
 * Exposes an AppPreferences instance through a view model with an empty companion object.
 */
package app.main.nav

import app.storage.prefs.AppPreferences
import app.util.viewmodel.BaseViewModel

class AppPreferencesStore(val appPreferences: AppPreferences): BaseViewModel() {

    companion object
}
