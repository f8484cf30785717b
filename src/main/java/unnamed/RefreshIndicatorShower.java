package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h1.m;
import h1.s.b.a;
import h1.s.c.k;
import h1.v.e_2;

import app.main.nav.operations.OperationListFragment;

/**
 * Kind 0 shows the refresh spinner. Kind 1 stops refreshing and shows the empty state. The target
 * is an OperationListFragment.
 */
public final class RefreshIndicatorShower extends k implements a {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;

    public RefreshIndicatorShower(int i, Object obj) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // h1.s.b.a
    public final Object a() {
        switch (this.$r8$classId) {
            case 0: {
                OperationListFragment operationListFragment = (OperationListFragment) this.this$0;
                e_2[] properties = OperationListFragment.bindingProperties;
                // The spinner is touched only while operationListFragment.I is non-null.
                if (operationListFragment.I != null) {
                    SwipeRefreshLayout swipeRefreshLayout = operationListFragment.getBinding().swipeRefresh;
                    swipeRefreshLayout.setRefreshing(true);
                }
                return m.a;
            }
            case 1:
                OperationListFragment.stopRefresh((OperationListFragment) this.this$0);
                OperationListFragment.showEmptyState((OperationListFragment) this.this$0);
                return m.a;
            default:
                throw null;
        }
    }
}
