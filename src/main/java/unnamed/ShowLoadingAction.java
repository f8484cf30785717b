/*
 * Zero-argument callback on a RecipientFragment. Id 0 hides the loading indicator and then
 * refreshes the views. Id 1 makes the view with id loading visible. Any other id throws
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.calvinor.smartwallet.R;

import app.send.amount.RecipientFragment;
import app.util.ViewExtensionsKt;

public final class ShowLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final Object fragment;
    public final int id;

    public ShowLoadingAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.fragment = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.id;
        if (i == 0) {
            RecipientFragment.hideLoading((RecipientFragment) this.fragment);
            RecipientFragment.updateViews((RecipientFragment) this.fragment);
        } else if (i == 1) {
            RecipientFragment recipientFragment = (RecipientFragment) this.fragment;
            int defaultTab = RecipientFragment.DEFAULT_TAB;
            // requireView throws IllegalStateException when the fragment has no view, either not
            // yet or no longer, so id 1 must run while the view exists.
            ViewExtensionsKt.show(recipientFragment.requireView().findViewById(R.id.loading));
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
