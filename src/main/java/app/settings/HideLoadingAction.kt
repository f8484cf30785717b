/*
 * A callback that passes the settings loading frame's root view to showView.
 */
package app.settings

import app.util.*

class HideLoadingAction(val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        showView(fragment.binding.settingsLoading.rootView)
    }
}
