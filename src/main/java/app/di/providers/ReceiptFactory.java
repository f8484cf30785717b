/*
 * Builds a BakerRemoteSource per get() from the AppModule's HTTP client and bakers URL, both read
 * when get() runs.
 */
package app.di.providers;

import app.di.device.BakerRemoteSource;

import javax.inject.Provider;

public final class ReceiptFactory implements Provider {
    public final AppModule appModule;

    public ReceiptFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        return new BakerRemoteSource(this.appModule.client, this.appModule.bakersUrl);
    }
}
