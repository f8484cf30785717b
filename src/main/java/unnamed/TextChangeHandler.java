/*
 * Handles text changes of the add contact address field; the stored int chooses the case and
 * this$0 is the AddContactFragment. Both cases store the new text as the view model's address and
 * then set the next button. Case 0 enables it as isSubmitEnabled says, and case 1 always disables
 * it.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.calvinor.smartwallet.R;

import app.ui.contact.add.AddContactFragment;

public final class TextChangeHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;

    public TextChangeHandler(int i, Object obj) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String str2 = (String) obj;
                ((AddContactFragment) this.this$0).getViewModel().setAddress(str2);
                // requireView throws IllegalStateException when the fragment has no view, so this
                // must run while the view exists.
                MaterialButton materialButton = (MaterialButton) ((AddContactFragment) this.this$0).requireView().findViewById(R.id.action_next);
                // isSubmitEnabled is read after setAddress, so it judges the new address.
                materialButton.setEnabled(((AddContactFragment) this.this$0).getViewModel().isSubmitEnabled());
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) obj;
                ((AddContactFragment) this.this$0).getViewModel().setAddress(str3);
                MaterialButton materialButton2 = (MaterialButton) ((AddContactFragment) this.this$0).requireView().findViewById(R.id.action_next);
                // The button is disabled here whatever the address holds.
                materialButton2.setEnabled(false);
                return Unit.INSTANCE;
            default:
                // Any other value throws NullPointerException.
                throw null;
        }
    }
}
