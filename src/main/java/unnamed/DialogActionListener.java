package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Runs the stored callback on any button press and ignores the button index. action must be an
 * Function0, or the cast fails.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object action;
    public final int kind;

    public DialogActionListener(int i, Object obj) {
        this.kind = i;
        this.action = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        if (i2 != 0) {
            if (i2 == 1) {
                ((Function0) this.action).invoke();
            } else {
                throw null;
            }
        } else {
            ((Function0) this.action).invoke();
        }
    }
}
