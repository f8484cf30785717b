/*
 * Builds a fixed lookup table, filled once when the class initializes, that gives each Tezos
 * operation-data case a nonzero label from 1 to 4; an entry left at 0 means its constant could not
 * be resolved.
 */
package wallet.core.jni.proto;

public class Tezos$1 {
    // Maps each OperationDataCase constant to its case label for switch statements
    public static final int[] $SwitchMap$wallet$core$jni$proto$Tezos$Operation$OperationDataCase;

    static {
        // Referencing the enum here initializes it before any table entry is written.
        Tezos.Operation.OperationDataCase.values();
        // Four slots, one per case listed below; the index order is fixed by hand, not taken from
        // ordinal().
        $SwitchMap$wallet$core$jni$proto$Tezos$Operation$OperationDataCase = new int[4];
        // If a constant is missing at run time, NoSuchFieldError is swallowed and its slot stays
        // 0, so the other cases still load.
        try {
            Tezos.Operation.OperationDataCase odc = Tezos.Operation.OperationDataCase.REVEAL_OPERATION_DATA;
            $SwitchMap$wallet$core$jni$proto$Tezos$Operation$OperationDataCase[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // Example: TRANSACTION_OPERATION_DATA fills index 1 with label 2.
        try {
            Tezos.Operation.OperationDataCase odc = Tezos.Operation.OperationDataCase.TRANSACTION_OPERATION_DATA;
            $SwitchMap$wallet$core$jni$proto$Tezos$Operation$OperationDataCase[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            Tezos.Operation.OperationDataCase odc = Tezos.Operation.OperationDataCase.DELEGATION_OPERATION_DATA;
            $SwitchMap$wallet$core$jni$proto$Tezos$Operation$OperationDataCase[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            Tezos.Operation.OperationDataCase odc = Tezos.Operation.OperationDataCase.OPERATIONDATA_NOT_SET;
            $SwitchMap$wallet$core$jni$proto$Tezos$Operation$OperationDataCase[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
