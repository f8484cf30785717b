/*
 * Controls the pull-to-refresh display of a ContactListFragment. Kind 1 turns the swipe indicator
 * on, kind 0 turns refreshing off and shows the empty state, and other kinds throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.contact.list.ContactListFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class RefreshLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object fragment;

    public RefreshLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // Function0
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // Goes through getBinding, so this kind depends on the fragment's view binding
                // existing when it runs. The next line throws if swipeRefresh comes back null.
                SwipeRefreshLayout swipeRefreshLayout = ((ContactListFragment) this.fragment).getBinding().swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
                swipeRefreshLayout.setRefreshing(true);
            } else {
                throw null;
            }
        } else {
            ((ContactListFragment) this.fragment).hideRefreshing$smartwallet();
            ((ContactListFragment) this.fragment).showEmptyState$smartwallet();
        }
        return Unit.INSTANCE;
    }
}
