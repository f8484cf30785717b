package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class StateSupplier extends Lambda<Object> implements Function0<Object> {
    public static final StateSupplier firstSupplier;
    public static final StateSupplier fifthSupplier;
    public static final StateSupplier fourthSupplier;
    public static final StateSupplier secondSupplier;
    public static final StateSupplier thirdSupplier;

    static {
        // Five shared instances with ids 0 to 4. Each id returns one fixed value from invoke, and any
        // other id throws. The field names follow id order, not declaration order.
        firstSupplier = new StateSupplier(0);
        secondSupplier = new StateSupplier(1);
        thirdSupplier = new StateSupplier(2);
        fourthSupplier = new StateSupplier(3);
        fifthSupplier = new StateSupplier(4);
    }
    public final int id;

    public StateSupplier(int n) {
        super(0);
        this.id = n;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default: {
                throw null;
            }
            case 4: {
                return i1.b.j.b.a_4;
            }
            case 3: {
                return i1.b.j.m.a_4;
            }
            case 2: {
                return i1.b.j.j.a_4;
            }
            case 1: {
                return i1.b.j.l.a;
            }
            case 0:
        }
        return i1.b.j.n.a_4;
    }
}
