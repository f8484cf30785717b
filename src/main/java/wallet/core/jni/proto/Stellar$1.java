/*
 * Builds two int tables once, when the class is initialized: one for the SigningInput memo type
 * case and one for its operation case. Both are indexed by ordinal. Each listed constant gets a
 * 1-based number in listed order, and unassigned slots keep 0. The memo table is filled completely
 * before the operation table is allocated, and the two share no state.
 */
package wallet.core.jni.proto;

/** Switch lookup tables for the Stellar oneof case enums. */
public class Stellar$1 {
    /**
     * Memo kinds MEMO_VOID through MEMOTYPEONEOF_NOT_SET map to 1 through 6.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase;
    /**
     * OP_CREATE_ACCOUNT, OP_PAYMENT, OP_CHANGE_TRUST and OPERATIONONEOF_NOT_SET map to 1 through
     * 4.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$OperationOneofCase;

    static {
        // Sized from values(), so any ordinal of the memo enum is a valid index.
        $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase = new int[Stellar.SigningInput.MemoTypeOneofCase.values().length];

        // Separate try blocks make each store independent. A NoSuchFieldError for one missing
        // constant leaves its slot at 0 without skipping the others.
        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase[Stellar.SigningInput.MemoTypeOneofCase.MEMO_VOID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase[Stellar.SigningInput.MemoTypeOneofCase.MEMO_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase[Stellar.SigningInput.MemoTypeOneofCase.MEMO_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase[Stellar.SigningInput.MemoTypeOneofCase.MEMO_HASH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase[Stellar.SigningInput.MemoTypeOneofCase.MEMO_RETURN_HASH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$MemoTypeOneofCase[Stellar.SigningInput.MemoTypeOneofCase.MEMOTYPEONEOF_NOT_SET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // no operation
        }


        $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$OperationOneofCase = new int[Stellar.SigningInput.OperationOneofCase.values().length];

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$OperationOneofCase[Stellar.SigningInput.OperationOneofCase.OP_CREATE_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            // For example, if OP_PAYMENT has ordinal k, slot k of the operation table holds 2.
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$OperationOneofCase[Stellar.SigningInput.OperationOneofCase.OP_PAYMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$OperationOneofCase[Stellar.SigningInput.OperationOneofCase.OP_CHANGE_TRUST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Stellar$SigningInput$OperationOneofCase[Stellar.SigningInput.OperationOneofCase.OPERATIONONEOF_NOT_SET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
