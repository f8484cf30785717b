/*
 * Provides two no-argument callbacks for OperationListFragment, chosen by the stored int. Case 0
 * shows the swipe refresh spinner, and case 1 stops refreshing and then shows the empty state. Any
 * other value throws NullPointerException.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import app.main.nav.operations.OperationListFragment;

public final class RefreshIndicatorShower extends Lambda<Unit> implements Function0<Unit> {
    public final /* synthetic */ int $r8$classId;
    /**
     * The OperationListFragment that both cases cast to.
     */
    public final /* synthetic */ Object this$0;

    public RefreshIndicatorShower(int i, Object obj) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // Function0
    public final Unit invoke() {
        switch (this.$r8$classId) {
            case 0: {
                OperationListFragment operationListFragment = (OperationListFragment) this.this$0;
                // The spinner is touched only while operationListFragment.getView() is non-null.
                if (operationListFragment.getView() != null) {
                    SwipeRefreshLayout swipeRefreshLayout = operationListFragment.getBinding().swipeRefresh;
                    // setRefreshing(true) only shows the spinner; it does not call the layout's
                    // refresh listener.
                    swipeRefreshLayout.setRefreshing(true);
                }
                return Unit.INSTANCE;
            }
            case 1:
                // This case has no view check like the one in case 0. stopRefresh runs before
                // showEmptyState.
                OperationListFragment.Companion.stopRefresh((OperationListFragment) this.this$0);
                OperationListFragment.Companion.showEmptyState((OperationListFragment) this.this$0);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
