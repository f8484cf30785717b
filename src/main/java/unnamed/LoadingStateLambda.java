/*
 * Toggles the loading state of an ExchangeAmountFragment. Kind 1 shows the loading view. Kind 0
 * hides it and then adjusts the amounts' alpha, and any other kind throws null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import app.exchange.amount.ExchangeAmountFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object fragment;

    public LoadingStateLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // Function0
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ExchangeAmountFragment.showLoading((ExchangeAmountFragment) this.fragment);
                return Unit.INSTANCE;
            }
            throw null;
        }
        ExchangeAmountFragment.hideLoading((ExchangeAmountFragment) this.fragment);
        ((ExchangeAmountFragment) this.fragment).setAmountsAlpha(false, 0.5f);
        return Unit.INSTANCE;
    }
}
