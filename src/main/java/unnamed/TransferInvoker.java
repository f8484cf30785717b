/*
 * Kotlin three-argument callback that builds a transfer through the stored TransferMapper. Each
 * call casts its arguments to a source string, a destination string and a BigInteger amount, and
 * checks that none is null. It then passes them to buildTransfer after the stored token and
 * operation list, and returns the result unchanged.
 */
package unnamed;

import java.math.BigInteger;
import java.util.List;

import app.transfer.data.TransferMapper;
import app.model.Token;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferInvoker extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final Object mapper;
    public final Object token;
    public final Object operations;
    public final int id;

    /**
     * The mapper, token and operation list are fixed here, while invoke supplies the source,
     * destination and amount on each call. Ids 0 and 1 build the same transfer, and other ids
     * throw.
     */
    public TransferInvoker(int i, Object obj, Object obj2, Object obj3) {
        // Arity 3 matches the three per-call values that invoke takes.
        super(3);
        this.id = i;
        this.mapper = obj;
        this.token = obj2;
        this.operations = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.id;
        if (i == 0) {
            String source = (String) obj;
            String destination = (String) obj2;
            BigInteger tokenAmount = (BigInteger) obj3;
            // Casting null succeeds in Java, so these checks are what reject a null value, with a
            // NullPointerException naming the parameter. A value of the wrong type has already
            // failed its cast above.
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(tokenAmount, "tokenAmount");
            // Argument order matters: the stored token and operations come first, followed by the
            // per-call source, destination and amount.
            return ((TransferMapper) this.mapper).buildTransfer((Token) this.token, (List) this.operations, source, destination, tokenAmount);
        } else if (i == 1) {
            String source = (String) obj;
            String destination = (String) obj2;
            BigInteger tokenAmount = (BigInteger) obj3;
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(tokenAmount, "tokenAmount");
            return ((TransferMapper) this.mapper).buildTransfer((Token) this.token, (List) this.operations, source, destination, tokenAmount);
        } else {
            throw null;
        }
    }
}
