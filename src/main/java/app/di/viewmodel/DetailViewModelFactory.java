/*
 * Provider that builds a new CurrencyLocalSource on each get() call, passing it the
 * UserPreferences fetched from the injected provider at that moment.
 */
package app.di.viewmodel;

import app.storage.prefs.UserPreferences;

import javax.inject.Provider;

public final class DetailViewModelFactory implements Provider {
    public final Provider<UserPreferences> detailProvider;

    public DetailViewModelFactory(Provider<UserPreferences> detailProvider0) {
        detailProvider = detailProvider0;
    }

    @Override
    public Object get() {
        return new CurrencyLocalSource(detailProvider.get());
    }
}
