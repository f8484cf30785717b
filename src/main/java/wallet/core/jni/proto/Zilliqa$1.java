/*
 * Builds one ordinal-indexed int table when the class is initialized, for the Transaction message
 * oneof case enum. It numbers TRANSFER 1, RAW_TRANSACTION 2 and MESSAGEONEOF_NOT_SET 3. Unassigned
 * slots keep 0.
 */
package wallet.core.jni.proto;

/** Switch lookup table for the Zilliqa message oneof case enum. */
public class Zilliqa$1 {
    public static final int[] $SwitchMap$wallet$core$jni$proto$Zilliqa$Transaction$MessageOneofCase;

    static {
        $SwitchMap$wallet$core$jni$proto$Zilliqa$Transaction$MessageOneofCase = new int[Zilliqa.Transaction.MessageOneofCase.values().length];

        // Each store catches NoSuchFieldError on its own, so a missing constant leaves just its
        // slot at 0.
        try {
            $SwitchMap$wallet$core$jni$proto$Zilliqa$Transaction$MessageOneofCase[Zilliqa.Transaction.MessageOneofCase.TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Zilliqa$Transaction$MessageOneofCase[Zilliqa.Transaction.MessageOneofCase.RAW_TRANSACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Zilliqa$Transaction$MessageOneofCase[Zilliqa.Transaction.MessageOneofCase.MESSAGEONEOF_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
