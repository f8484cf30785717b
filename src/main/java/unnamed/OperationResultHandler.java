/*
 * Reacts to activity results and refresh requests on the balances screen; kind picks the case and
 * target is the BalancesFragment. Cases 0 and 1 read extras from the result intent, then launch a
 * follow-up activity or reload data. Cases 2 to 4 reload directly. The fragment's
 * operationFinished flag links the cases: case 0 sets it when an operation bundle comes back, case
 * 2 reloads only while it is set and then clears it, and case 1 clears it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.calvinor.smartwallet.ui.delegate.DelegateActivity;
import io.calvinor.smartwallet.ui.operation.WaitForInclusionActivity;

import java.math.BigDecimal;

import app.model.operation.OperationBundle;
import app.activityresult.ActivityResult;
import app.navigation.Navigator;
import app.navigation.RequestCode;
import app.balances.BalancesFragment;
import app.market.sync.PortfolioViewModel;
import app.delegate.OperationType;
import app.util.ViewExtensionsKt;

/**
 * Handles the activity results delivered to the balances screen.
 */
public final class OperationResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public OperationResultHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intent intent = activityResult2.getData();
                // A null intent and a missing extra both give null, which falls through to a plain
                // reload.
                OperationBundle operationBundle = intent != null ? (OperationBundle) intent.getParcelableExtra("args.operation.bundle") : null;
                if (operationBundle != null) {
                    BalancesFragment balancesFragment = (BalancesFragment) this.target;
                    // The flag is set before the launch, so a later case 2 call reloads once and
                    // clears it.
                    balancesFragment.operationFinished = true;
                    Navigator navigator = Navigator.INSTANCE;
                    FragmentActivity activity = balancesFragment.getActivity();
                    // With no attached activity nothing is launched, but the flag stays set.
                    if (activity != null) {
                        Intent inclusionIntent = new Intent(activity, WaitForInclusionActivity.class);
                        inclusionIntent.putExtra("args.operation.bundle", operationBundle);
                        navigator.launchForResult(activity, inclusionIntent, RequestCode.WAIT_FOR_INJECTION, null);
                    }
                } else {
                    ((BalancesFragment) this.target).loadData();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityResult activityResult3 = (ActivityResult) obj;
                Intent intent2 = activityResult3.getData();
                // The flag reset and reload after this block run for every result, including one
                // whose intent or type string is null.
                if (intent2 != null) {
                    String str = intent2.getStringExtra("args.operation.type");
                    if (str != null) {
                        // Enum positions: 0 refreshes the balance status, 2 and 3 open delegation
                        int ordinal = OperationType.valueOf(str).ordinal();
                        if (ordinal != 0) {
                            // Ordinal 1, and any ordinal above 3, triggers nothing here.
                            if (ordinal == 2 || ordinal == 3) {
                                FragmentActivity activity = ((BalancesFragment) this.target).getActivity();
                                if (activity != null) {
                                    Navigator.INSTANCE.launchForResult(activity, new Intent(activity, DelegateActivity.class), RequestCode.DELEGATE_BAKER, null);
                                }
                            }
                        } else {
                            ((BalancesFragment) this.target).showBalanceStatus();
                        }
                    }
                }
                ((BalancesFragment) this.target).operationFinished = false;
                ((BalancesFragment) this.target).loadData();
                return Unit.INSTANCE;
            }
            case 2: {
                BalancesFragment balancesFragment2 = (BalancesFragment) this.target;
                // Reloads at most once per finished operation: the flag is cleared right after, so
                // a repeat call with no new operation does nothing.
                if (balancesFragment2.operationFinished) {
                    balancesFragment2.loadData();
                    ((BalancesFragment) this.target).operationFinished = false;
                }
                return Unit.INSTANCE;
            }
            // Reloads unconditionally and leaves operationFinished unchanged.
            case 3:
                ((BalancesFragment) this.target).loadData();
                return Unit.INSTANCE;
            case 4: {
                BalancesFragment balancesFragment3 = (BalancesFragment) this.target;
                // The total is shown as zero in the loaded currency before data reloads.
                BigDecimal zero = BigDecimal.ZERO;
                PortfolioViewModel portfolioViewModel = ((BalancesFragment) this.target).viewModel;
                balancesFragment3.updateTotalBalance(zero, portfolioViewModel.loadCurrency());
                ((BalancesFragment) this.target).loadData();
                return Unit.INSTANCE;
            }
            default:
                // Kinds outside 0 to 4 throw NullPointerException.
                throw null;
        }
    }
}
