/*
 * Handles the recipient screen's clicks, with the RecipientFragment as owner. Id 0 opens the
 * add-contact screen with a null argument. Id 1 takes the typed address, matches it against saved
 * contacts and reports either the contact or the raw address to the fragment's listener. Other ids
 * throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.contact.MagmaContact;
import app.ui.contact.list.ContactsViewModel;
import app.send.amount.RecipientFragment;
import app.util.rx.ToolbarHelper;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.IconClearEditText;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ContactAddressConsumer<T> implements Consumer {
    public final int $id;
    public final Object owner;

    public ContactAddressConsumer(int i, Object obj) {
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i == 0) {
            View view = (View) obj;
            ((RecipientFragment) this.owner).openAddContactScreen(null);
        } else if (i == 1) {
            View view2 = (View) obj;
            // The keyboard is hidden before the text is read; a missing inner input field just
            // skips this step.
            TextInputEditText inputField = ((IconClearEditText) ((RecipientFragment) this.owner).requireView().findViewById(R.id.input_address)).getInputField();
            if (inputField != null) {
                ToolbarHelper.hideKeyboard(inputField);
            }
            String str = ((IconClearEditText) ((RecipientFragment) this.owner).requireView().findViewById(R.id.input_address)).getText();
            ContactsViewModel contactsViewModel = ((RecipientFragment) this.owner).contactsViewModel;
            if (contactsViewModel != null) {
                // A typed address that belongs to a saved contact is reported as that contact
                // rather than as a bare address.
                MagmaContact findContactByAddress = contactsViewModel.findContactByAddress(str);
                if (findContactByAddress != null) {
                    RecipientFragment.AddressSetListener addressSetListener = ((RecipientFragment) this.owner).getListener();
                    if (addressSetListener != null) {
                        addressSetListener.onContactSelected(findContactByAddress);
                        return;
                    }
                    return;
                }
                // No saved contact matched, so the text is passed on exactly as typed.
                RecipientFragment.AddressSetListener addressSetListener2 = ((RecipientFragment) this.owner).getListener();
                if (addressSetListener2 != null) {
                    addressSetListener2.onAddressSelected(str);
                    return;
                }
                return;
            }
            // Reached only when contactsViewModel is null, which is reported as an unset
            // late-initialized property.
            Intrinsics.throwUninitializedPropertyAccessException("contactsViewModel");
            throw null;
        } else {
            throw null;
        }
    }
}
