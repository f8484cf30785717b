/*
 * On a load failure, passes the loading root view to hideView, then shows the error on the
 * fragment.
 */
package app.settings

import app.util.*

class SettingsErrorHandler(val fragment: SettingsFragment) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        hideView(fragment.binding.settingsLoading.rootView)
        fragment.showError(t)
    }
}
