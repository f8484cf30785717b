/*
 * Single-argument error callback bound to a RecipientFragment. Kinds 0 and 1 both take a Throwable
 * and pass it to showError on that fragment, so the two kinds behave identically. Any other kind
 * throws null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import app.util.ViewExtensionsKt;
import app.send.amount.RecipientFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object fragment;

    public ErrorHandlerLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Throwable th = (Throwable) obj;
                // A null argument throws before showError runs, and an argument that is not a
                // Throwable fails the cast.
                Intrinsics.checkNotNullParameter(th, "it");
                ViewExtensionsKt.showError((RecipientFragment) this.fragment, th);
            } else {
                throw null;
            }
        } else {
            Throwable th2 = (Throwable) obj;
            Intrinsics.checkNotNullParameter(th2, "it");
            ViewExtensionsKt.showError((RecipientFragment) this.fragment, th2);
        }
        return Unit.INSTANCE;
    }
}
