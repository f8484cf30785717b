/*
 * Error callbacks that accept a Throwable, discard it and return Unit. The two shared instances
 * differ only in id and behave the same: each rejects a null argument and otherwise does nothing.
 * Any id other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpThrowableHandler extends Lambda implements Function1 {
    public static final NoOpThrowableHandler NOOP_HANDLER = new NoOpThrowableHandler(1);
    public static final NoOpThrowableHandler SKIP_HANDLER = new NoOpThrowableHandler(0);
    public final int $id;

    public NoOpThrowableHandler(int i) {
        super(1);
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$id;
        if (i == 0) {
            Throwable th = (Throwable) obj;
            Intrinsics.checkNotNullParameter(th, "it");
            return Unit.INSTANCE;
        } else if (i == 1) {
            Throwable th2 = (Throwable) obj;
            Intrinsics.checkNotNullParameter(th2, "it");
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
