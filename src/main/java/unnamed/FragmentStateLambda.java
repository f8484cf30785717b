/*
 * Zero-argument callback that drives the refresh state of a BalancesFragment. Kind 0 calls
 * finishRefresh, kind 1 marks the fragment as refreshing and shows the indicator, and other kinds
 * throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import app.balances.BalancesFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FragmentStateLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object fragment;

    public FragmentStateLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // Function0
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                BalancesFragment balancesFragment = (BalancesFragment) this.fragment;
                // Keeps the first element of the current refresh pair and sets the second to true.
                // The state therefore already says refreshing by the time showRefreshing runs.
                balancesFragment.setRefreshState(new Pair<>(balancesFragment.getRefreshState().getFirst(), Boolean.TRUE));
                balancesFragment.showRefreshing();
                return Unit.INSTANCE;
            }
        } else {
            ((BalancesFragment) this.fragment).finishRefresh();
            return Unit.INSTANCE;
        }
    }
}
