package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;

import h1.m;
import h1.s.b.l;
import h1.s.c.k;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.IconClearEditText;

import wallet.android.app.data.model.WrappedUri;
import app.model.Idle;
import app.activityresult.ActivityResult;
import app.ui.contact.add.AddContactFragment;
import app.ui.contact.add.AddContactViewModel;
import app.ui.contact.add.ContactLoadedConsumer;
import app.ui.contact.add.LoadContactCallable;
import app.ui.contact.add.LoadErrorConsumer;
import app.util.ViewExtensionsKt;

/**
 * Activity results for AddContactFragment. Kind 0 takes a picked contact URI, kind 1 the
 * authAccount extra, and kind 2 a scanned address.
 */
public final class ScanResultHandler extends k implements l {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public ScanResultHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // h1.s.b.l
    public final Object k(Object obj) {
        int i = this.kind;
        Editable editable = null;
        if (i == 0) {
            ActivityResult activityResult2 = (ActivityResult) obj;
            Intent intent = activityResult2.data;
            // A null intent or URI leaves the form unchanged, and nothing is loaded.
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                AddContactViewModel viewModel = AddContactFragment.getViewModel((AddContactFragment) this.target);
                WrappedUri wrappedUri = new WrappedUri(data);
                viewModel.contactResult.setValue(new Idle<>(null, 1));
                LoadContactCallable loadContactCallable = new LoadContactCallable<>(viewModel, wrappedUri);
                e.c.a.f.e.c.g fromCallable = new e.c.a.f.e.c.g<>(loadContactCallable);
                e.c.a.b.l single = ViewExtensionsKt.withSchedulers(fromCallable);
                ContactLoadedConsumer contactLoadedConsumer = new ContactLoadedConsumer<>(viewModel);
                LoadErrorConsumer loadErrorConsumer = new LoadErrorConsumer<>(viewModel);
                single.a(new e.c.a.f.d.a<>(contactLoadedConsumer, loadErrorConsumer));
            }
        } else if (i == 1) {
            ActivityResult activityResult3 = (ActivityResult) obj;
            Intent intent2 = activityResult3.data;
            String stringExtra = intent2 != null ? intent2.getStringExtra("authAccount") : null;
            if (stringExtra != null) {
                AddContactViewModel viewModel2 = AddContactFragment.getViewModel((AddContactFragment) this.target);
                c1.b.h.k nameField = ((IconClearEditText) ((AddContactFragment) this.target).findCachedView(R.id.name)).getInputField();
                // String.valueOf turns a missing field into the text "null", not an empty string.
                // The same holds for the address below.
                String valueOf = String.valueOf(nameField != null ? nameField.getText() : null);
                c1.b.h.k addressField = ((IconClearEditText) ((AddContactFragment) this.target).findCachedView(R.id.address)).getInputField();
                // Arguments are the account extra, the name text and the address text, in that
                // order.
                viewModel2.addContact(stringExtra, valueOf, String.valueOf(addressField != null ? addressField.getText() : editable));
            }
        } else if (i == 2) {
            ActivityResult activityResult4 = (ActivityResult) obj;
            Intent intent3 = activityResult4.data;
            String stringExtra2 = intent3 != null ? intent3.getStringExtra("args.scan_qr.address") : null;
            if (stringExtra2 != null) {
                // Only the address field takes the scan. A missing extra or field is skipped.
                EditText inputField = ((IconClearEditText) ((AddContactFragment) this.target).findCachedView(R.id.address)).getInputField();
                if (inputField != null) {
                    inputField.setText(stringExtra2);
                }
            }
        } else {
            throw null;
        }
        return m.a;
    }
}
