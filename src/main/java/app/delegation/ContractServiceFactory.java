/*
 * Supplies a fresh SwapQuoter on each get(), built from whatever ScriptCalculator the held
 * provider returns at that moment, so no quoter or calculator is cached here.
 */
package app.delegation;

import io.calvinor.kotlintezos.calculator.ScriptCalculator;

import javax.inject.Provider;

public final class ContractServiceFactory implements Provider {
    public final Provider<ScriptCalculator> scriptCalculatorProvider;

    public ContractServiceFactory(Provider<ScriptCalculator> scriptCalculatorProvider) {
        this.scriptCalculatorProvider = scriptCalculatorProvider;
    }

    @Override
    public Object get() {
        return new SwapQuoter(this.scriptCalculatorProvider.get());
    }
}
