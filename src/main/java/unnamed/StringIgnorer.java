package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Two shared instances that ignore their argument and return Unit.INSTANCE. Kinds other than 0 and 1 throw
 * NullPointerException.
 */
public final class StringIgnorer extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final StringIgnorer FIRST = new StringIgnorer(0);
    public static final StringIgnorer SECOND = new StringIgnorer(1);
    public final /* synthetic */ int kind;

    public StringIgnorer(int i) {
        super(1);
        this.kind = i;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
