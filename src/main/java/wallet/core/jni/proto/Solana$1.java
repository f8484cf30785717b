/*
 * Builds one int table once, when the class is initialized, for the SigningInput transaction type
 * case enum. The table is indexed by each constant's ordinal. The stores below number the
 * constants 1 through 8 in listed order, from TRANSFER_TRANSACTION to TRANSACTIONTYPE_NOT_SET.
 * Slots left unassigned keep 0.
 */
package wallet.core.jni.proto;

/** Switch lookup table for the Solana transaction type case enum. */
public class Solana$1 {
    /**
     * A lookup reads slot c.ordinal(). For example, if WITHDRAW_TRANSACTION has ordinal k, slot k
     * holds 4.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase;

    static {
        // Sizing by values() keeps every ordinal of the enum inside the array.
        $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase = new int[Solana.SigningInput.TransactionTypeCase.values().length];

        // A constant absent from the loaded enum throws NoSuchFieldError. Catching it per store
        // leaves just that slot at 0 and moves on to the next constant.
        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.TRANSFER_TRANSACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.STAKE_TRANSACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.DEACTIVATE_STAKE_TRANSACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.WITHDRAW_TRANSACTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.CREATE_TOKEN_ACCOUNT_TRANSACTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.TOKEN_TRANSFER_TRANSACTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.CREATE_AND_TRANSFER_TOKEN_TRANSACTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Solana$SigningInput$TransactionTypeCase[Solana.SigningInput.TransactionTypeCase.TRANSACTIONTYPE_NOT_SET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
