/*
 * Provides two shared callbacks, DEFAULT_ACTION and DEFAULT_ACTION_UNIT, for places that need a
 * Function0 with nothing to run. Both kinds only return Unit.INSTANCE, and any other kind throws
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DefaultActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultActionLambda DEFAULT_ACTION = new DefaultActionLambda(0);
    public static final DefaultActionLambda DEFAULT_ACTION_UNIT = new DefaultActionLambda(1);
    public final int kind;

    public DefaultActionLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override // Function0
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return Unit.INSTANCE;
            }
            throw null;
        }
        return Unit.INSTANCE;
    }
}
