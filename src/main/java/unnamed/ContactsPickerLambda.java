package unnamed;

import android.content.Intent;

import app.util.ViewExtensionsKt;
import app.navigation.Navigator;
import app.navigation.RequestCode;
import app.ui.contact.add.AddContactFragment;
import app.scanqr.ScanSendMode;

import h1.m;
import h1.s.c.j;
import h1.s.c.k;

import io.calvinor.smartwallet.ui.qr.ScanQRActivity;

/**
 * Launchers on AddContactFragment. Kind 0 opens the system contact picker, kind 1 opens the QR
 * scanner in SEND mode, and other kinds throw.
 */
public final class ContactsPickerLambda extends k implements h1.s.b.a {
    public final int kind;
    public final Object fragment;

    public ContactsPickerLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // h1.s.b.a
    public final Object a() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                c1.n.b.m activity = ((AddContactFragment) this.fragment).x();
                ScanSendMode scanSendMode = ScanSendMode.SEND;
                j.e(scanSendMode, "type");
                if (activity != null) {
                    Navigator navigator = Navigator.instance;
                    Intent intent = new Intent(activity, ScanQRActivity.class);
                    // The mode travels as the enum constant's name, so renaming SEND changes the
                    // value the scanner receives.
                    intent.putExtra("args.scan_qr.type", scanSendMode.name());
                    // The scan result returns under RequestCode.SCAN_QR.
                    ViewExtensionsKt.navigateForResult(navigator, activity, intent, RequestCode.SCAN_QR, null, 8, null);
                }
            } else {
                throw null;
            }
        } else {
            Navigator navigator2 = Navigator.instance;
            c1.n.b.m activity2 = ((AddContactFragment) this.fragment).x();
            Intent intent2 = new Intent("android.intent.action.PICK");
            intent2.setType("vnd.android.cursor.dir/contact");
            // A fragment with no host activity launches nothing, and the intent built above is
            // discarded. The picked contact returns under CONTACTS_PICKER.
            if (activity2 != null) {
                ViewExtensionsKt.navigateForResult(navigator2, activity2, intent2, RequestCode.CONTACTS_PICKER, null, 8, null);
            }
        }
        return m.a;
    }
}
