/*
 * Returns the MagmaDatabase held by the AppModule. If that field is null it throws
 * NullPointerException with the @Provides message instead of injecting null.
 */
package app.di.providers;

import io.calvinor.smartwallet.data.core.db.MagmaDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class MagmaDatabaseFactory implements Provider {
    public final AppModule appModule;

    public MagmaDatabaseFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        MagmaDatabase magmaDatabase = this.appModule.magmaDatabase;
        Objects.requireNonNull(magmaDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return magmaDatabase;
    }
}
