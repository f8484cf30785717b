/*
 * Builds the settings screen's item list and publishes it through items. Two paths reach
 * buildItems: loadSettings sends the current-delegate lookup to the Preferences handlers, while
 * updateBoolValue writes a preference and then, through DelegateSubscriber, repeats the lookup so
 * the Delegate handlers rebuild. If the lookup fails, the list is still built, with no delegate.
 * Every subscription is added to disposables.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.baker.TezosBaker
import app.storage.prefs.AppPreferences
import app.storage.prefs.UserPreferences
import app.transfer.flow.LocalDataCleaner
import e.a.a.b.a.analytics.AnalyticsTracker
import app.balances2.CurrencyRepository
import app.delegate2.DelegateRepository
import app.delegate2.DelegateStreamPublisher
import app.model.Resource
import app.util.addTo
import app.util.applySchedulers
import io.calvinor.smartwallet.util.getIntPref
import app.util.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class SettingsViewModel(
    val delegateUseCase: DelegateRepository,
    val appPreferences: AppPreferences,
    val userPreferences: UserPreferences,
    val logOutUseCase: LocalDataCleaner,
    val analyticUseCase: AnalyticsTracker,
    val currencyRatesUseCase: CurrencyRepository
) : BaseViewModel() {

    /**
     * Written only by buildItems, and each call replaces the whole list rather than changing
     * single rows.
     */
    private val mutableItems = MutableLiveData<Resource<List<SettingsItem2>>>()
    val items: LiveData<Resource<List<SettingsItem2>>> = mutableItems

    /**
     * Looks up the stored delegate and builds the list; an empty key means biometrics are unavailable.
     */
    fun loadSettings(biometricKey: String) {
        val biometricAvailable = biometricKey.isNotEmpty()
        addTo(
            delegateUseCase.getCurrentDelegate()
                .applySchedulers()
                .subscribe(PreferencesSuccessHandler(this, biometricAvailable), PreferencesErrorHandler(this, biometricAvailable)),
            disposables
        )
    }

    /**
     * Stores the toggle's value, then rebuilds the list (the toggle is only shown with biometrics).
     */
    fun updateBoolValue(key: String, value: Boolean) {
        // If the write fails, the error goes to PingErrorHandler, which does nothing with it, so
        // the list stays as it was.
        addTo(
            Single.fromCallable { appPreferences.put(key, value); true }
                .applySchedulers()
                .subscribe(DelegateSubscriber(this, true), PingErrorHandler),
            disposables
        )
    }

    /**
     * Sets LiveData.value, so it must run on the main thread. Sections come in this order:
     * optional update block, delegate, security, about, other.
     */
    fun buildItems(delegate: TezosBaker?, biometricAvailability: Boolean) {
        val items = mutableListOf<SettingsItem2>()
        // Wallets created below version 65 get the migrate section first: 64 adds a header and a
        // migrate row, while 65 adds neither.
        if (getIntPref(userPreferences, "user.wallet.version_created") < 65) {
            items.add(SettingsHeaderItem(SettingType.HEADER_UPDATE))
            val migrate = SettingsItem(SettingType.MIGRATE_WALLET, null)
            items.add(migrate)
        }
        items.add(SettingsHeaderItem(SettingType.HEADER_DELEGATE))
        // Shows the baker's name, falls back to its address, and is null when no delegate was
        // found.
        val delegateName = delegate?.name ?: delegate?.address
        items.add(SettingsItem(SettingType.DELEGATE, delegateName))

        items.add(SettingsHeaderItem(SettingType.HEADER_SECURITY))
        // The biometric row appears only when the flag is true, and its switch is read from the
        // stored preference on every rebuild.
        if(biometricAvailability) {
            val biometricLogin = appPreferences.getBoolean("app.biometric_login.enabled")
            items.add(SettingsItem(SettingType.BIOMETRIC_LOGIN, null, biometricLogin))
        }
        items.add(SettingsItem(SettingType.EDIT_PIN, null))
        items.add(SettingsItem(SettingType.RECOVERY_PHRASE, null))
        items.add(SettingsHeaderItem(SettingType.HEADER_ABOUT))
        items.add(SettingsItem(SettingType.FEEDBACK, null, hasExternalLink = true))
        items.add(SettingsItem(SettingType.ABOUT, null, hasExternalLink = true))
        items.add(SettingsItem(SettingType.PRIVACY_POLICY, null, hasExternalLink = true))
        items.add(SettingsItem(SettingType.TERMS, null, hasExternalLink = true))
        items.add(SettingsItem(SettingType.NEWSLETTER, null, hasExternalLink = true))
        items.add(SettingsItem(SettingType.ATTRIBUTIONS, null))

        items.add(SettingsHeaderItem(SettingType.HEADER_OTHER))
        items.add(SettingsItem(SettingType.NETWORK_CONFIG, null))
        // Read on every rebuild, so a changed currency shows once the list is next built.
        val currency = currencyRatesUseCase.getSavedCurrency()
        items.add(SettingsItem(SettingType.LOCAL_CURRENCY, currency.code))
        items.add(SettingsItem(SettingType.VERSION, null))
        items.add(SettingsItem(SettingType.DELETE_WALLET, null))

        mutableItems.value = Resource.Success(items)

    }

    /**
     * Maps the current delegate through DelegateStreamPublisher; what that returns goes only to
     * PingSuccessHandler and never changes the list.
     */
    fun pingDelegate() {
        addTo(
            delegateUseCase.getCurrentDelegate()
                .map(DelegateStreamPublisher(delegateUseCase))
                .applySchedulers()
                .subscribe(PingSuccessHandler, PingErrorHandler),
            disposables
        )
    }

    object PingSuccessHandler : Consumer<Any> {

        override fun accept(arg: Any) {
            arg as Result<*>
        }
    }
    /**
     * After the Throwable check, this discards errors from both pings and preference writes.
     */
    object PingErrorHandler : Consumer<Any> {

        override fun accept(arg: Any) {
            arg as Throwable
        }
    }
}
