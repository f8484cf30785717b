/*
 * Builds an ErrorReporter per get() from the AnalyticsDelegate its provider supplies. In this
 * code, DatabaseClientFactory is the class that constructs AnalyticsDelegate objects.
 */
package app.injection.network;

import app.analytics.AnalyticsDelegate;

import javax.inject.Provider;

public final class NetworkModuleFactory implements Provider {
    public final Provider<AnalyticsDelegate> analyticsDelegateProvider;

    public NetworkModuleFactory(Provider<AnalyticsDelegate> analyticsDelegateProvider) {
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    @Override
    public Object get() {
        return new ErrorReporter(this.analyticsDelegateProvider.get());
    }
}
