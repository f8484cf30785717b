package unnamed;

import io.calvinor.smartwallet.R;

import app.send.amount.RecipientFragment;
import app.util.ViewExtensionsKt;

public final class ShowLoadingAction extends h1.s.c.k implements h1.s.b.a {
    public final Object fragment;
    public final int id;

    /**
     * Id 0 hides the loading view and then refreshes the views. Id 1 shows the loading view. Any
     * other id throws when a runs.
     */
    public ShowLoadingAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.fragment = obj;
    }

    @Override
    public final Object a() {
        int i = this.id;
        if (i == 0) {
            RecipientFragment.hideLoading((RecipientFragment) this.fragment);
            RecipientFragment.updateViews((RecipientFragment) this.fragment);
        } else if (i == 1) {
            RecipientFragment recipientFragment = (RecipientFragment) this.fragment;
            int defaultTab = RecipientFragment.DEFAULT_TAB;
            ViewExtensionsKt.show(recipientFragment.findCachedViewById(R.id.loading));
        } else {
            throw null;
        }
        return h1.m.a;
    }
}
