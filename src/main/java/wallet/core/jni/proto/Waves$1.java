/*
 * Builds one ordinal-indexed int table when the class is initialized, for the SigningInput message
 * oneof case enum. It numbers TRANSFER_MESSAGE, LEASE_MESSAGE, CANCEL_LEASE_MESSAGE and
 * MESSAGEONEOF_NOT_SET as 1 through 4. Unassigned slots keep 0.
 */
package wallet.core.jni.proto;

/** Switch lookup table for the Waves message oneof case enum. */
public class Waves$1 {
    public static final int[] $SwitchMap$wallet$core$jni$proto$Waves$SigningInput$MessageOneofCase;

    static {
        $SwitchMap$wallet$core$jni$proto$Waves$SigningInput$MessageOneofCase = new int[Waves.SigningInput.MessageOneofCase.values().length];

        // A NoSuchFieldError for a constant missing from the loaded enum is caught, so only that
        // slot stays 0 and the later stores still run.
        try {
            $SwitchMap$wallet$core$jni$proto$Waves$SigningInput$MessageOneofCase[Waves.SigningInput.MessageOneofCase.TRANSFER_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Waves$SigningInput$MessageOneofCase[Waves.SigningInput.MessageOneofCase.LEASE_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Waves$SigningInput$MessageOneofCase[Waves.SigningInput.MessageOneofCase.CANCEL_LEASE_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Waves$SigningInput$MessageOneofCase[Waves.SigningInput.MessageOneofCase.MESSAGEONEOF_NOT_SET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
