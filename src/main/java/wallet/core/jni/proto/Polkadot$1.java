/*
 * Builds three int tables once, when the class is initialized, for the SigningInput, Staking and
 * Balance message oneof case enums. Each table is indexed by a constant's ordinal and holds a
 * 1-based case number given in the order the constants appear below. A slot that is never assigned
 * keeps 0. The tables share no state: each is allocated and filled before the next one starts, and
 * a missing constant leaves only its own slot at 0.
 */
package wallet.core.jni.proto;

/** Switch lookup tables for the Polkadot oneof case enums. */
public class Polkadot$1 {
    /**
     * Top-level message kind: BALANCE_CALL is 1, STAKING_CALL is 2 and MESSAGEONEOF_NOT_SET is 3.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Polkadot$SigningInput$MessageOneofCase;
    /**
     * Staking call kind, numbered 1 through 8 from BOND to MESSAGEONEOF_NOT_SET.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase;
    /**
     * Holds only two numbers: TRANSFER is 1 and MESSAGEONEOF_NOT_SET is 2.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Polkadot$Balance$MessageOneofCase;

    static {
        // The length comes from values(), so any ordinal of this enum is a valid index.
        $SwitchMap$wallet$core$jni$proto$Polkadot$SigningInput$MessageOneofCase = new int[Polkadot.SigningInput.MessageOneofCase.values().length];

        // NoSuchFieldError here means the constant is absent from the loaded enum. Catching it
        // keeps the slot at 0 and lets the later stores and tables still be built.
        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$SigningInput$MessageOneofCase[Polkadot.SigningInput.MessageOneofCase.BALANCE_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$SigningInput$MessageOneofCase[Polkadot.SigningInput.MessageOneofCase.STAKING_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$SigningInput$MessageOneofCase[Polkadot.SigningInput.MessageOneofCase.MESSAGEONEOF_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }


        // For example, if NOMINATE has ordinal k, slot k of this table ends up holding 6.
        $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase = new int[Polkadot.Staking.MessageOneofCase.values().length];

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.BOND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.BOND_AND_NOMINATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.BOND_EXTRA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.UNBOND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.WITHDRAW_UNBONDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.NOMINATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.CHILL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Staking$MessageOneofCase[Polkadot.Staking.MessageOneofCase.MESSAGEONEOF_NOT_SET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            // no operation
        }


        // If the enum has more constants than the two stored below, the extra slots stay 0.
        $SwitchMap$wallet$core$jni$proto$Polkadot$Balance$MessageOneofCase = new int[Polkadot.Balance.MessageOneofCase.values().length];

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Balance$MessageOneofCase[Polkadot.Balance.MessageOneofCase.TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Polkadot$Balance$MessageOneofCase[Polkadot.Balance.MessageOneofCase.MESSAGEONEOF_NOT_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
