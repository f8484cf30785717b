package unnamed;

import java.util.concurrent.Callable;

import app.contact.MagmaContact;
import app.main.nav.operations.OperationsViewModel;
import app.main.nav.operations.GetContactCallable;
import app.main.nav.operations.LocalOperationsCallable;

/**
 * Work is put off until call runs. Kind 0 loads through the OperationsViewModel loader and kind 1
 * maps a MagmaContact. Other kinds throw NullPointerException.
 */
public final class DeferredValueCallable<V> implements Callable<V> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public DeferredValueCallable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        int i = this.kind;
        if (i == 0) {
            return (V) new LocalOperationsCallable((OperationsViewModel) this.target).call();
        }
        if (i == 1) {
            return (V) new GetContactCallable((MagmaContact) this.target).call();
        }
        throw null;
    }
}
