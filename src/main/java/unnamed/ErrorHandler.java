/*
 * Kotlin one-argument callback that takes a Throwable and passes it to
 * ViewExtensionsKt.handleError, together with the stored object cast to Fragment, then returns
 * Unit. Every supported id takes the same path. The object is cast on each invoke rather than at
 * construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import app.util.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Object target;
    public final int id;

    /**
     * Ids 0 to 4 all pass the error to handleError on the stored fragment, so the id only tells
     * instances apart. Construction accepts any id, but invoke then throws for ids outside that range.
     */
    public ErrorHandler(int i, Object obj) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        switch (this.id) {
            case 0: {
                Throwable error = obj;
                // A null error is rejected with a NullPointerException naming the parameter it,
                // before the fragment is touched.
                Intrinsics.checkNotNullParameter(error, "it");
                // A target that is not a Fragment fails here with ClassCastException, and only
                // once an error actually arrives.
                ViewExtensionsKt.handleError((Fragment) this.target, error);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ViewExtensionsKt.handleError((Fragment) this.target, error);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ViewExtensionsKt.handleError((Fragment) this.target, error);
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ViewExtensionsKt.handleError((Fragment) this.target, error);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ViewExtensionsKt.handleError((Fragment) this.target, error);
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
