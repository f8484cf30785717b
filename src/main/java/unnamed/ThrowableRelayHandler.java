/*
 * Error callbacks for the add-contact screen. Ids 0, 1 and 2 behave the same: each rejects a null
 * Throwable and passes it, with the AddContactFragment, to handleError, returning Unit. Any other
 * id throws a NullPointerException.
 */
package unnamed;

import app.ui.contact.add.AddContactFragment;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableRelayHandler extends Lambda implements Function1 {
    public final int $id;
    public final Object owner;

    public ThrowableRelayHandler(int i, Object obj) {
        super(1);
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$id;
        if (i == 0) {
            Throwable th = (Throwable) obj;
            Intrinsics.checkNotNullParameter(th, "it");
            // The owner is cast only when an error arrives, so a wrong owner type shows up here as
            // a ClassCastException rather than at construction.
            ViewExtensionsKt.handleError((AddContactFragment) this.owner, th);
            return Unit.INSTANCE;
        } else if (i == 1) {
            Throwable th2 = (Throwable) obj;
            Intrinsics.checkNotNullParameter(th2, "it");
            ViewExtensionsKt.handleError((AddContactFragment) this.owner, th2);
            return Unit.INSTANCE;
        } else if (i == 2) {
            Throwable th3 = (Throwable) obj;
            Intrinsics.checkNotNullParameter(th3, "it");
            ViewExtensionsKt.handleError((AddContactFragment) this.owner, th3);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
