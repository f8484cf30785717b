package unnamed;

import h1.m;
import h1.s.b.l;
import h1.s.c.k;

/**
 * Two shared instances that ignore their argument and return m.a. Kinds other than 0 and 1 throw
 * NullPointerException.
 */
public final class StringIgnorer extends k implements l {
    public static final StringIgnorer FIRST = new StringIgnorer(0);
    public static final StringIgnorer SECOND = new StringIgnorer(1);
    public final /* synthetic */ int kind;

    public StringIgnorer(int i) {
        super(1);
        this.kind = i;
    }

    @Override // h1.s.b.l
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                return m.a;
            case 1:
                return m.a;
            default:
                throw null;
        }
    }
}
