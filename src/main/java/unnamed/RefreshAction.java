/*
 * Zero-argument Kotlin callback on a DelegateListFragment. Id 0 shows its loading state, id 1
 * hides it, and any other id throws NullPointerException. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.delegate.DelegateListFragment;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final Object fragment;
    public final int id;

    public RefreshAction(int i, Object obj) {
        // Arity 0 marks this as a no-argument function for the Kotlin Lambda base class.
        super(0);
        this.id = i;
        this.fragment = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.id;
        if (i == 0) {
            ((DelegateListFragment) this.fragment).showLoading();
        } else if (i == 1) {
            ((DelegateListFragment) this.fragment).hideLoading();
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
