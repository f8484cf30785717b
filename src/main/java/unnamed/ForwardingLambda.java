/*
 * Kotlin one-argument callback that logs an incoming error through the stored ErrorReporter,
 * together with the stored OperationType. Ids 0 and 1 run the same code, and any other id throws
 * NullPointerException. The reporter and operation type are cast on each call, so wrong types fail
 * only when the callback is invoked.
 */
package unnamed;

import app.injection.network.ErrorReporter;
import app.injection.network.OperationType;
import io.calvinor.kotlintezos.model.TezosError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardingLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Object reporter;
    public final Object operationType;
    public final int id;

    public ForwardingLambda(int id, Object reporter, Object operationType) {
        super(1);
        this.id = id;
        this.reporter = reporter;
        this.operationType = operationType;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            TezosError operation = (TezosError) obj;
            // A null value is rejected here. A value of the wrong type has already failed the cast
            // above with ClassCastException.
            Intrinsics.checkNotNullParameter(operation, "it");
            ((ErrorReporter) this.reporter).logError(operation, (OperationType) this.operationType);
            return Unit.INSTANCE;
        }
        TezosError operation = (TezosError) obj;
        Intrinsics.checkNotNullParameter(operation, "it");
        ((ErrorReporter) this.reporter).logError(operation, (OperationType) this.operationType);
        return Unit.INSTANCE;
    }
}
