/*
 * Reacts to an ActivityResult on behalf of an OperationListFragment. Kind 0 ignores the result's
 * content and reloads the operations. Kind 1 empties the locally held wallet list and the
 * operation items, then shows the empty state. Other kinds throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import app.di.singletons.WalletList;
import app.activityresult.ActivityResult;
import app.main.nav.operations.OperationListFragment;
import app.main.nav.operations.OperationsViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Objects;

public final class TransactionListLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public TransactionListLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
                // The view model must already be set. If it is null the call throws an
                // uninitialized-property exception and nothing is cleared.
                OperationsViewModel operationsViewModel = ((OperationListFragment) this.owner).viewModel;
                if (operationsViewModel != null) {
                    WalletList walletList = operationsViewModel.getUseCase().getLocalSource();
                    Objects.requireNonNull(walletList);
                    // Empties the local source and zeroes its timestamp, then clears the view
                    // model's items, so both the stored list and the displayed list are empty
                    // before the empty state is drawn.
                    walletList.setWallets(new ArrayList<>());
                    walletList.setTimestamp(0L);
                    operationsViewModel.setOperationItems(kotlin.collections.CollectionsKt.emptyList());
                    OperationListFragment.Companion.showEmptyState((OperationListFragment) this.owner);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            // The result's content is never used, but the argument must be non-null.
            Intrinsics.checkNotNullParameter((ActivityResult) obj, "<anonymous parameter 0>");
            ((OperationListFragment) this.owner).reloadOperations();
        }
        return Unit.INSTANCE;
    }
}
