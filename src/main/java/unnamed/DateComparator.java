/*
 * Orders items by timestamp, larger timestamp first. Case 0 compares TransactionMapKey timestamps,
 * case 1 compares the timestamps inside each OperationForViewBundle, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

import app.model.operation.OperationForViewBundle;
import app.main.nav.operations.TransactionMapKey;
import kotlin.comparisons.ComparisonsKt;

public final class DateComparator<T> implements Comparator<T> {
    public final /* synthetic */ int kind;

    public DateComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        OperationForViewBundle operationForViewBundle;
        Date date;
        Date date2;
        switch (this.kind) {
            case 0:
                // The second argument's date is taken as the left operand, which reverses the
                // order. For example, compare(a at 100, b at 200) compares 200 with 100 and
                // returns a positive number, so b sorts ahead of a.
                TransactionMapKey transactionMapKey = (TransactionMapKey) t2;
                date = new Date(transactionMapKey.getTimestamp());
                date2 = new Date(((TransactionMapKey) t).getTimestamp());
                break;
            case 1:
                operationForViewBundle = (OperationForViewBundle) t2;
                date = new Date(operationForViewBundle.getOpForView().getTimestamp());
                date2 = new Date(((OperationForViewBundle) t).getOpForView().getTimestamp());
                break;
            default:
                throw null;
        }
        // Both Dates are built just above and are never null, so compareValues comes down to
        // Date.compareTo.
        return ComparisonsKt.compareValues(date, date2);
    }
}
