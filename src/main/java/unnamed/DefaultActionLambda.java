package unnamed;

import h1.m;
import h1.s.c.k;

/**
 * Shared no-op callbacks: both instances return with no side effects. A kind other than 0 or 1
 * throws.
 */
public final class DefaultActionLambda extends k implements h1.s.b.a {
    public static final DefaultActionLambda DEFAULT_ACTION = new DefaultActionLambda(0);
    public static final DefaultActionLambda DEFAULT_ACTION_UNIT = new DefaultActionLambda(1);
    public final int kind;

    public DefaultActionLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override // h1.s.b.a
    public final Object a() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return m.a;
            }
            throw null;
        }
        return m.a;
    }
}
