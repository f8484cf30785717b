/*
 * Supplies a new ContactsLocalSource on each get() call, built from a weak Context reference, a
 * TezosNetwork and an AnalyticsTracker that it pulls from three injected providers; the provider
 * held in walletProvider is the one that yields the tracker.
 */
package app.di.context;

import android.content.Context;

import e.a.a.b.a.analytics.AnalyticsTracker;
import io.calvinor.kotlintezos.network.TezosNetwork;

import javax.inject.Provider;

import java.lang.ref.WeakReference;

public final class ContextReferenceFactory implements Provider {
    public final Provider<WeakReference<Context>> contextProvider;
    public final Provider<TezosNetwork> networkProvider;
    public final Provider<AnalyticsTracker> walletProvider;

    public ContextReferenceFactory(Provider<WeakReference<Context>> contextProvider0, Provider<TezosNetwork> networkProvider0,
                                   Provider<AnalyticsTracker> walletProvider0) {
        contextProvider = contextProvider0;
        networkProvider = networkProvider0;
        walletProvider = walletProvider0;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so each call asks every provider again in this order.
        WeakReference<Context> contextReference = this.contextProvider.get();
        TezosNetwork network = this.networkProvider.get();
        AnalyticsTracker tracker = this.walletProvider.get();
        return new ContactsLocalSource(contextReference, network, tracker);
    }
}
