package app.di.providers;

import app.injection.account.DrareRaConfig;
import app.storage.prefs.UserPreferences;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Provider {
    public final AppModule appModule;
    public final Provider<UserPreferences> userPreferencesProvider;

    public SessionRepositoryFactory(AppModule appModule, Provider<UserPreferences> userPreferencesProvider) {
        this.appModule = appModule;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.appModule;
        UserPreferences userPreferences = this.userPreferencesProvider.get();
        // The sandbox flag and API key are AppModule fields, while preferences come from the
        // provider. A new DrareRaConfig is made per call.
        return new DrareRaConfig(appModule.sandbox, appModule.apiKey, userPreferences);
    }
}
