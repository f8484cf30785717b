/*
 * Builds one int table once, when the class is initialized, for the Transaction contract oneof
 * case enum. The table is indexed by each constant's ordinal. Eleven stores number the contract
 * kinds 1 through 11 in listed order, ending with CONTRACTONEOF_NOT_SET at 11. Slots left
 * unassigned keep 0.
 */
package wallet.core.jni.proto;

/** Switch lookup table for the Tron contract oneof case enum. */
public class Tron$1 {
    /**
     * A lookup reads slot c.ordinal() and gets that constant's case number, or 0 if no store below
     * set it.
     */
    public static final int[] $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase;

    static {
        // The length comes from values(), so every ordinal of the enum falls inside the array.
        $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase = new int[Tron.Transaction.ContractOneofCase.values().length];

        // Each store is wrapped on its own. A NoSuchFieldError for a constant missing from the
        // loaded enum leaves only that slot at 0, and the other stores still run.
        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.TRANSFER_ASSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.FREEZE_BALANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.UNFREEZE_BALANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.UNFREEZE_ASSET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.WITHDRAW_BALANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.VOTE_ASSET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.VOTE_WITNESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.TRIGGER_SMART_CONTRACT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            // For example, if TRANSFER_TRC20_CONTRACT has ordinal k, slot k holds 10.
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.TRANSFER_TRC20_CONTRACT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
            // no operation
        }

        try {
            $SwitchMap$wallet$core$jni$proto$Tron$Transaction$ContractOneofCase[Tron.Transaction.ContractOneofCase.CONTRACTONEOF_NOT_SET.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
            // no operation
        }
    }
}
