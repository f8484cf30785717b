package unnamed;

import h1.m;
import h1.s.b.l;
import h1.s.c.k;

/**
 * Three shared instances that ignore their argument and return m.a. Kinds outside 0 to 2 throw
 * NullPointerException.
 */
public final class NoOpErrorHandler extends k implements l {
    public static final NoOpErrorHandler FIRST = new NoOpErrorHandler(0);
    public static final NoOpErrorHandler SECOND = new NoOpErrorHandler(1);
    public static final NoOpErrorHandler THIRD = new NoOpErrorHandler(2);
    public final /* synthetic */ int $r8$classId;

    public NoOpErrorHandler(int i) {
        super(1);
        this.$r8$classId = i;
    }

    @Override // h1.s.b.l
    public final Object k(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return m.a;
            case 1:
                return m.a;
            case 2:
                return m.a;
            default:
                throw null;
        }
    }
}
