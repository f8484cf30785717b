/*
 * Comparator that orders items by one value in descending order, with the id choosing the item
 * type. Id 0 compares delegates by getCurrent, and id 1 compares baker responses by
 * getEstimatedRoi.
 */
package unnamed;

import java.util.Comparator;

import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse;
import app.delegate.DelegateForView;
import kotlin.comparisons.ComparisonsKt;

public final class BakerComparator<T> implements Comparator<T> {
    public final int id;

    public BakerComparator(int n) {
        this.id = n;
    }

    @Override
    public final int compare(T t, T t2) {
        switch (this.id) {
            default: {
                throw null;
            }
            case 1: {
                // The arguments are swapped, so larger values come first: with ROIs 5 and 3,
                // compareValues(3, 5) is negative and 5 sorts first. Kotlin compareValues ranks
                // null lowest, so nulls end up last.
                return ComparisonsKt.compareValues(((TezosBakerResponse) t2).getEstimatedRoi(), ((TezosBakerResponse) t).getEstimatedRoi());
            }
            case 0:
        }
        return ComparisonsKt.compareValues(((DelegateForView) t2).getCurrent(), ((DelegateForView) t).getCurrent());
    }
}
