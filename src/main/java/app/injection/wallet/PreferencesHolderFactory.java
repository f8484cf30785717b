/*
 * Creates a TimestampGate per get() around the AppPreferences its provider supplies. This is the
 * same preferences type that holds the saved network endpoints.
 */
package app.injection.wallet;

import app.storage.prefs.AppPreferences;

import javax.inject.Provider;

public final class PreferencesHolderFactory implements Provider {
    public final Provider<AppPreferences> appPreferencesProvider;

    public PreferencesHolderFactory(Provider<AppPreferences> appPreferencesProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public Object get() {
        return new TimestampGate(this.appPreferencesProvider.get());
    }
}
