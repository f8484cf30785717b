/*
 * When the list loads, passes the loading view to hideView and installs a new SettingsAdapter
 * whose clicks go to SettingsItemClickHandler.
 */
package app.settings

import app.util.*

class SettingsListLoadedHandler(val fragment: SettingsFragment) :
    (List<SettingsItem2>) -> Unit {
    override fun invoke(settings: List<SettingsItem2>) {
        hideView(fragment.binding.settingsLoading.rootView)
        fragment.binding.settingsList.also { sl ->
            sl.adapter = SettingsAdapter(settings, SettingsItemClickHandler(this))
        }
    }
}
