/*
 * Zero-argument Kotlin callback that does nothing and returns Unit. Two shared instances exist,
 * for ids 0 and 1, so callers can reuse them instead of allocating. An instance built with any
 * other id throws NullPointerException when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class UnitAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitAction firstNoop;
    public static final UnitAction secondNoop;

    static {
        firstNoop = new UnitAction(0);
        secondNoop = new UnitAction(1);
    }
    public final int id;

    public UnitAction(int n) {
        super(0);
        this.id = n;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            default: {
                throw null;
            }
            case 1:
            case 0:
        }
        return Unit.INSTANCE;
    }
}
