package unnamed;

import app.delegate.DelegateListFragment;

public final class RefreshAction extends h1.s.c.k implements h1.s.b.a {
    public final Object fragment;
    public final int id;

    /**
     * Id 0 shows the delegate list's loading state and id 1 hides it. Other ids throw when a runs.
     */
    public RefreshAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.fragment = obj;
    }

    @Override
    public final Object a() {
        int i = this.id;
        if (i == 0) {
            ((DelegateListFragment) this.fragment).showLoading();
        } else if (i == 1) {
            ((DelegateListFragment) this.fragment).hideLoading();
        } else {
            throw null;
        }
        return h1.m.a;
    }
}
