package unnamed;

import app.android.wallet.ui.transfer.amount.AmountFragment;

import h1.m;
import h1.s.c.k;

/**
 * Loading toggles for AmountFragment. Kind 0 hides loading, then sets the amounts alpha with 0.5f.
 * Kind 1 shows loading, and other kinds throw.
 */
public final class LoadingStateLambda extends k implements h1.s.b.a {
    public final int kind;
    public final Object fragment;

    public LoadingStateLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // h1.s.b.a
    public final Object a() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                AmountFragment.showLoading((AmountFragment) this.fragment);
                return m.a;
            }
            throw null;
        }
        AmountFragment.hideLoading((AmountFragment) this.fragment);
        ((AmountFragment) this.fragment).setAmountsAlpha(false, 0.5f);
        return m.a;
    }
}
