/*
 * Binds a passphrase section and keeps the LinearLayout root and the passphrase SimpleEditText as
 * fields. bind requires four child IDs to be present and breaks out of its labelled block at the
 * first one that is absent, reporting it by resource name. When all four are found, it passes them
 * to the constructor in lookup order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;
import io.calvinor.smartwallet.R;

/**
 * LinearLayout section whose passphrase input is exposed as inputPassphrase.
 */
public final class PassphraseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleEditText inputPassphrase;

    public PassphraseBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView confirmationTitle,
                             @NonNull TextView confirmationText,
                             @NonNull SimpleEditText inputPassphrase,
                             @NonNull TextView importButton) {
        this.rootView = rootView;
        this.inputPassphrase = inputPassphrase;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup order is passphrase_title, passphrase_text, input_passphrase, passphrase_info. For
     * example, if passphrase_text and passphrase_info are both absent, the message names
     * passphrase_text, and input_passphrase is never searched.
     */
    @NonNull
    public static PassphraseBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.passphrase_title;
            TextView passphraseTitleView = rootView.findViewById(id);
            if (passphraseTitleView == null) {
                break missingId;
            }
            id = R.id.passphrase_text;
            TextView passphraseTextView = rootView.findViewById(id);
            if (passphraseTextView == null) {
                break missingId;
            }
            id = R.id.input_passphrase;
            SimpleEditText inputPassphraseView = rootView.findViewById(id);
            if (inputPassphraseView == null) {
                break missingId;
            }
            id = R.id.passphrase_info;
            TextView passphraseInfoView = rootView.findViewById(id);
            if (passphraseInfoView == null) {
                break missingId;
            }
            // The four found views map in order onto confirmationTitle, confirmationText,
            // inputPassphrase and importButton. The root is cast to LinearLayout only after every
            // lookup has succeeded.
            return new PassphraseBinding((LinearLayout) rootView, passphraseTitleView, passphraseTextView, inputPassphraseView, passphraseInfoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
