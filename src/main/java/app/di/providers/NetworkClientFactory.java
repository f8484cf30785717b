package app.di.providers;

import app.drarera.api.DrareRaRequest;

import javax.inject.Provider;

public final class NetworkClientFactory implements Provider {
    public final AppModule appModule;

    public NetworkClientFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        AppModule appModule = this.appModule;
        // Creates a new request object per call from AppModule's client, DrareRa URL and API key.
        return new DrareRaRequest(appModule.client, appModule.drareRaUrl, appModule.apiKey);
    }
}
