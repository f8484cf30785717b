package unnamed;

public final class UnitAction extends h1.s.c.k implements h1.s.b.a {
    /**
     * Two shared instances with ids 0 and 1. Both return the same value from a, and any other id
     * throws.
     */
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
    public final Object a() {
        switch (this.id) {
            default: {
                throw null;
            }
            case 1:
            case 0:
        }
        return h1.m.a;
    }
}
