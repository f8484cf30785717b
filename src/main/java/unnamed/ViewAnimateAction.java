/*
 * Zero-argument callback on an ExchangeAmountFragment. Id 0 shows its loading state. Id 1 hides it
 * and then calls setAmountsAlpha with false and 0.5. Any other id throws NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.exchange.amount.ExchangeAmountFragment;

public final class ViewAnimateAction extends Lambda<Unit> implements Function0<Unit> {
    public final Object fragment;
    public final int id;

    public ViewAnimateAction(int i, Object obj) {
        super(0);
        this.id = i;
        // The fragment is cast on each call, so a wrong stored type fails only when the callback
        // is invoked.
        this.fragment = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.id;
        if (i == 0) {
            ExchangeAmountFragment.showLoading((ExchangeAmountFragment) this.fragment);
        } else if (i == 1) {
            ExchangeAmountFragment.hideLoading((ExchangeAmountFragment) this.fragment);
            ((ExchangeAmountFragment) this.fragment).setAmountsAlpha(false, 0.5f);
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
