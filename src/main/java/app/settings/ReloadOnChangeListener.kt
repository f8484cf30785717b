/*
 * Reloads the fragment's settings on every update, whatever the changed flag says.
 */
package app.settings

import app.activityresult.BaseActivity

class ReloadOnChangeListener(activity: BaseActivity, private val fragment: SettingsFragment) :
    (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        fragment.reloadSettings()
    }
}
