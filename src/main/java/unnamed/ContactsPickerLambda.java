/*
 * Zero-argument callback that, from an AddContactFragment, starts one of two screens for a result.
 * Kind 0 opens the system contact picker under CONTACTS_PICKER, and kind 1 opens ScanQRActivity in
 * send mode under SCAN_QR. Both do nothing when the fragment has no host activity, and other kinds
 * throw null.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import android.content.Intent;

import app.util.ViewExtensionsKt;
import app.navigation.Navigator;
import app.navigation.RequestCode;
import app.ui.contact.add.AddContactFragment;
import app.scanqr.ScanSendMode;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.calvinor.smartwallet.ui.qr.ScanQRActivity;

public final class ContactsPickerLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object fragment;

    public ContactsPickerLambda(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // Function0
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                FragmentActivity activity = ((AddContactFragment) this.fragment).getActivity();
                ScanSendMode scanSendMode = ScanSendMode.SEND;
                Intrinsics.checkNotNullParameter(scanSendMode, "type");
                // getActivity returns null when the fragment is not attached. In that case the
                // launch is skipped with no error.
                if (activity != null) {
                    Navigator navigator = Navigator.INSTANCE;
                    Intent intent = new Intent(activity, ScanQRActivity.class);
                    // The mode is passed as its enum name string under this key, not as the enum
                    // value itself.
                    intent.putExtra("args.scan_qr.type", scanSendMode.name());
                    ViewExtensionsKt.navigateForResult(navigator, activity, intent, RequestCode.SCAN_QR, null);
                }
            } else {
                throw null;
            }
        } else {
            Navigator navigator2 = Navigator.INSTANCE;
            FragmentActivity activity2 = ((AddContactFragment) this.fragment).getActivity();
            Intent intent2 = new Intent("android.intent.action.PICK");
            // ACTION_PICK with the contacts directory type lets the user choose one contact, and
            // the result is tied to the CONTACTS_PICKER request code.
            intent2.setType("vnd.android.cursor.dir/contact");
            if (activity2 != null) {
                ViewExtensionsKt.navigateForResult(navigator2, activity2, intent2, RequestCode.CONTACTS_PICKER, null);
            }
        }
        return Unit.INSTANCE;
    }
}
