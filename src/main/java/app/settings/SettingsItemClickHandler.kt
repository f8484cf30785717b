/*
 * Routes a tapped settings row, by its SettingType, to the matching action. It reaches
 * SettingsFragment through the list-loaded handler it was built with. Depending on the type, it
 * stores a preference, calls the navigator, opens a web page, or starts a screen. Some screens are
 * started for a result that SettingsFragment listens for, and those results trigger a reload.
 * Deleting the wallet asks for confirmation first, and types not listed do nothing.
 */
package app.settings

import android.view.View
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.currency.LocalCurrencyActivity
import io.calvinor.smartwallet.ui.delegate.DelegateActivity
import io.calvinor.smartwallet.ui.main.settings.attributions.AttributionsActivity
import io.calvinor.smartwallet.ui.main.settings.network.NetworkConfigActivity
import io.calvinor.smartwallet.ui.migration.MigrationActivity
import app.navigation.Navigator
import app.navigation.RequestCode
import app.settings.SettingType.*
import app.util.*
import app.util.rx.ToolbarHelper

class SettingsItemClickHandler(private val fragment: SettingsListLoadedHandler) :
    (SettingsItem, View) -> Unit {
    override fun invoke(item: SettingsItem, view: View) {
        when (item.type) {
            BIOMETRIC_LOGIN -> {
                // The row's checked state is saved under the same key that reloadSettings passes
                // when biometrics are available.
                fragment.fragment.viewModel.updateBoolValue("app.biometric_login.enabled", item.checked)
            }
            // Does nothing when the host activity is not a SettingsNavigator.
            EDIT_PIN -> fragment.fragment.listener?.openPinChange()
            // Every branch that needs an activity does nothing when the fragment is detached.
            DELEGATE -> {
                fragment.fragment.activity?.also { context ->
                    DelegateActivity.getStartIntent(context).also { intent ->
                        Navigator.launchForResult(context, intent, RequestCode.DELEGATE_BAKER)
                    }
                }
            }
            RECOVERY_PHRASE -> fragment.fragment.listener?.openResult()
            // The web-page rows hand a fixed address to ToolbarHelper.openUrl.
            ABOUT -> ToolbarHelper.openUrl(fragment.fragment, "https://product.example/about/")
            FEEDBACK -> ToolbarHelper.openUrl(
                fragment.fragment,
                "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"
            )
            PRIVACY_POLICY -> ToolbarHelper.openUrl(fragment.fragment, "https://product.example/android/privacy-policy/")
            TERMS -> ToolbarHelper.openUrl(fragment.fragment, "https://product.example/android/terms/")
            NEWSLETTER -> ToolbarHelper.openUrl(fragment.fragment, "https://company.example/newsletter/")
            // Attributions and network config are started without a request code, so returning
            // from them does not reload the list.
            ATTRIBUTIONS -> {
                fragment.fragment.activity?.also { c ->
                    c.startActivity(AttributionsActivity.getStartIntent(c))
                }
            }
            // The request codes used here match the ones SettingsFragment subscribes to in
            // onAttach, so these results reload the settings.
            MIGRATE_WALLET -> {
                fragment.fragment.activity?.also { context ->
                    MigrationActivity.getStartIntent(context).also { intent ->
                        Navigator.launchForResult(
                            context,
                            intent,
                            RequestCode.MIGRATE_WALLET
                        )
                    }
                }
            }
            NETWORK_CONFIG -> {
                fragment.fragment.activity?.also { c ->
                    c.startActivity(NetworkConfigActivity.getStartIntent(c))
                }
            }
            LOCAL_CURRENCY -> {
                fragment.fragment.activity?.also { context ->
                    val intent = LocalCurrencyActivity.startIntent(context)
                    // The LOCAL_CURRENCIES result is received through subscribeToResultAt in
                    // SettingsFragment.
                    Navigator.launchForResult(context, intent, RequestCode.LOCAL_CURRENCIES)
                }
            }
            // The dialog's action runs UnpairWalletAction, which clears the wallet and then
            // restarts the app.
            DELETE_WALLET -> {
                fragment.fragment.activity?.also { context ->
                    context.showDialog(
                        context.getString(R.string.set_unpair_popup_title),
                        context.getString(R.string.set_unpair_popup_body),
                        color = context.getColor(android.R.color.holo_red_dark),
                        actionRes = R.string.set_unpair_popup_action,
                        actionListener = UnpairWalletAction(fragment.fragment)
                    )
                }
            }
            else -> {
            }
        }
    }
}
