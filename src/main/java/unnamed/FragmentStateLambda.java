package unnamed;

import app.balances.BalancesFragment;

import h1.d;
import h1.m;
import h1.s.c.k;

/**
 * Refresh callbacks for a BalancesFragment. Kind 0 finishes a refresh, kind 1 starts one, and
 * other kinds throw.
 */
public final class FragmentStateLambda extends k implements h1.s.b.a {
    public final int kind;
    public final Object fragment;

    public FragmentStateLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // h1.s.b.a
    public final Object a() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                BalancesFragment balancesFragment = (BalancesFragment) this.fragment;
                // The flag is set to TRUE, keeping the other half of refreshState, before the
                // spinner is shown.
                balancesFragment.refreshState = new d<>(balancesFragment.refreshState.d, Boolean.TRUE);
                balancesFragment.showRefreshing();
                return m.a;
            }
        } else {
            BalancesFragment.finishRefresh((BalancesFragment) this.fragment);
            return m.a;
        }
    }
}
