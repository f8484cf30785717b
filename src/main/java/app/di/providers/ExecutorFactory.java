/*
 * Hands out the AppModule's executorService field unchanged, so every caller receives whatever
 * object that field references.
 */
package app.di.providers;

import javax.inject.Provider;

public final class ExecutorFactory implements Provider {
    public final AppModule appModule;

    public ExecutorFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        return this.appModule.executorService;
    }
}
