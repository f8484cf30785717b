/*
 * Handles three activity results for AddContactFragment; kind chooses between a picked contact
 * URI, an account name and a scanned QR address. Each case reads one value from the result intent
 * and does nothing when the intent or the value is null. The first case loads the contact through
 * AddContactViewModel with a Single whose outcome goes to consumers holding that view model. The
 * second adds a contact from the extra plus the name and address fields, and the third writes the
 * address into its field.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.calvinor.smartwallet.R;

import app.domain.WrappedUri;
import app.model.Resource;
import app.activityresult.ActivityResult;
import app.contact.MagmaContact;
import app.ui.contact.add.AddContactFragment;
import app.ui.contact.add.AddContactViewModel;
import app.ui.contact.add.ContactLoadedConsumer;
import app.ui.contact.add.LoadContactCallable;
import app.ui.contact.add.LoadErrorConsumer;
import app.util.ViewExtensionsKt;

public final class ScanResultHandler extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public ScanResultHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // editable is never assigned, so in case 1 it supplies the null text when the address
        // field is missing.
        Editable editable = null;
        if (i == 0) {
            ActivityResult activityResult2 = (ActivityResult) obj;
            Intent intent = activityResult2.getData();
            // The URI comes from the intent's data, not from an extra.
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                AddContactViewModel viewModel = ((AddContactFragment) this.target).getViewModel();
                WrappedUri wrappedUri = new WrappedUri(data);
                // The contact result is set to Idle before the load, replacing any earlier result.
                viewModel.getContactResult().setValue(new Resource.Idle<>());
                LoadContactCallable loadContactCallable = new LoadContactCallable(viewModel, wrappedUri);
                Single<MagmaContact> single = ViewExtensionsKt.withSchedulers(Single.fromCallable(loadContactCallable));
                ContactLoadedConsumer contactLoadedConsumer = new ContactLoadedConsumer(viewModel);
                LoadErrorConsumer loadErrorConsumer = new LoadErrorConsumer(viewModel);
                // Success goes to ContactLoadedConsumer and failure to LoadErrorConsumer, and both
                // hold the same view model.
                single.subscribe(contactLoadedConsumer, loadErrorConsumer);
            }
        } else if (i == 1) {
            ActivityResult activityResult3 = (ActivityResult) obj;
            Intent intent2 = activityResult3.getData();
            String stringExtra = intent2 != null ? intent2.getStringExtra("authAccount") : null;
            if (stringExtra != null) {
                AddContactViewModel viewModel2 = ((AddContactFragment) this.target).getViewModel();
                TextInputEditText nameField = ((AddContactFragment) this.target).getBinding().name.getInputField();
                // String.valueOf of a null field or null text gives the string "null", so a
                // missing name field passes "null" rather than an empty string.
                String valueOf = String.valueOf(nameField != null ? nameField.getText() : null);
                TextInputEditText addressField = ((AddContactFragment) this.target).getBinding().address.getInputField();
                // The arguments go in this order: the extra, the name, then the address.
                viewModel2.addContact(stringExtra, valueOf, String.valueOf(addressField != null ? addressField.getText() : editable));
            }
        } else if (i == 2) {
            ActivityResult activityResult4 = (ActivityResult) obj;
            Intent intent3 = activityResult4.getData();
            String stringExtra2 = intent3 != null ? intent3.getStringExtra("args.scan_qr.address") : null;
            if (stringExtra2 != null) {
                // The scanned address is written only when both the extra and the input field
                // exist.
                EditText inputField = ((AddContactFragment) this.target).getBinding().address.getInputField();
                if (inputField != null) {
                    inputField.setText(stringExtra2);
                }
            }
        } else {
            // Kinds other than 0 to 2 throw NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
