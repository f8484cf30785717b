/*
 * Supplies do-nothing callbacks as Kotlin Function1 values. The switch on the stored int only
 * chooses between identical branches.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Three shared instances that ignore their argument and return Unit.INSTANCE. Kinds outside 0 to 2 throw
 * NullPointerException.
 */
public final class NoOpErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoOpErrorHandler FIRST = new NoOpErrorHandler(0);
    public static final NoOpErrorHandler SECOND = new NoOpErrorHandler(1);
    public static final NoOpErrorHandler THIRD = new NoOpErrorHandler(2);
    /**
     * Set once per instance; the three shared constants use 0, 1 and 2.
     */
    public final /* synthetic */ int $r8$classId;

    public NoOpErrorHandler(int i) {
        // Arity 1 is passed to Lambda to match Function1.
        super(1);
        this.$r8$classId = i;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        // Each valid case ignores obj and returns the same Unit, so a null argument is accepted.
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
