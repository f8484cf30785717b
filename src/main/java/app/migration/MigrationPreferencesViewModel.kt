/*
 * View model that only exposes the user preferences it receives.
 */
package app.migration

import app.storage.prefs.UserPreferences
import app.util.viewmodel.BaseViewModel

class MigrationPreferencesViewModel(
    val userPreferences: UserPreferences
) : BaseViewModel() {
}
