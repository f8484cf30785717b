/*
 * Creates a ScriptCalculator on each get() that wraps a new ScriptEngineHolder built from the
 * ScriptModule's context field, so every calculator gets its own engine holder.
 */
package app.di.providers;

import io.calvinor.kotlintezos.calculator.ScriptCalculator;
import io.calvinor.kotlintezos.calculator.ScriptEngineHolder;

import javax.inject.Provider;

public final class AdapterFactory implements Provider {
    public final ScriptModule moduleInstance;

    public AdapterFactory(ScriptModule scriptModule) {
        this.moduleInstance = scriptModule;
    }

    @Override
    public Object get() {
        ScriptModule scriptModule = this.moduleInstance;
        return new ScriptCalculator(new ScriptEngineHolder(scriptModule.context));
    }
}
