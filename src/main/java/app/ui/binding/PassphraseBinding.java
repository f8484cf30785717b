package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;

/**
 * LinearLayout section whose passphrase input is exposed as inputField.
 */
public final class PassphraseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleEditText inputField;

    /**
     * Arguments are stored as passed, with no lookup or validation.
     */
    public PassphraseBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView confirmationTitle,
                             @NonNull TextView confirmationText,
                             @NonNull SimpleEditText inputField,
                             @NonNull TextView importButton) {
        this.rootView = rootView;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
