/*
 * Builds two int tables once, when the class is initialized: one for the Action payload case enum
 * and one for the AccessKey permission case enum. Each table is indexed by a constant's ordinal
 * and holds a 1-based case number. The numbers follow the order the constants are listed below,
 * not their ordinals. A slot that no store fills keeps the int default of 0.
 */
package wallet.core.jni.proto;

/** Switch lookup tables for the NEAR oneof case enums. */
public class NEAR$1 {
    /**
     * For example, if TRANSFER has ordinal k, slot k holds 4 once the static block has run.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase;
    public static final int[] $SwitchMap$wallet$core$jni$proto$NEAR$AccessKey$PermissionCase;

    static {
        // Allocated before any store, so the stores below have an array to write into. Sizing it
        // by values() keeps every ordinal of the enum within bounds.
        $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase = new int[NEAR.Action.PayloadCase.values().length];

        // Each store sits in its own try. If the loaded enum lacks the constant, the field
        // reference throws NoSuchFieldError for that store only, its slot stays 0, and the
        // remaining stores still run.
        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.CREATE_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.DEPLOY_CONTRACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.FUNCTION_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.TRANSFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.STAKE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.ADD_KEY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.DELETE_KEY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.DELETE_ACCOUNT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            // The not-set case is numbered like any other constant and gets the last number, 9.
            $SwitchMap$wallet$core$jni$proto$NEAR$Action$PayloadCase[NEAR.Action.PayloadCase.PAYLOAD_NOT_SET.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
            // no operation
        }


        // Built the same way as the payload table, numbering FUNCTION_CALL, FULL_ACCESS and
        // PERMISSION_NOT_SET as 1, 2 and 3.
        $SwitchMap$wallet$core$jni$proto$NEAR$AccessKey$PermissionCase = new int[NEAR.AccessKey.PermissionCase.values().length];

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$AccessKey$PermissionCase[NEAR.AccessKey.PermissionCase.FUNCTION_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$AccessKey$PermissionCase[NEAR.AccessKey.PermissionCase.FULL_ACCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$NEAR$AccessKey$PermissionCase[NEAR.AccessKey.PermissionCase.PERMISSION_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
