/*
 * Binds a mnemonic-entry form: a LinearLayout root with a mnemonic SimpleEditText, a passphrase
 * SimpleEditText and a passphrase title. bind looks up the three IDs in nested checks inside a
 * plain block. The only return sits in the innermost check, so any null falls through to the
 * throw, which names the last ID tried.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.SimpleEditText;

public final class MnemonicInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleEditText mnemonicInput;

    @NonNull
    public final SimpleEditText passphraseInput;

    @NonNull
    public final TextView passphraseTitleText;

    /**
     * The two SimpleEditText arguments share a type. The first is stored as mnemonicInput and the
     * second as passphraseInput, so swapping them compiles but exchanges the fields.
     */
    public MnemonicInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleEditText mnemonicEditText,
            @NonNull SimpleEditText passphraseEditText,
            @NonNull TextView passphraseTitle
    ) {
        this.rootView = rootView;
        this.mnemonicInput = mnemonicEditText;
        this.passphraseInput = passphraseEditText;
        this.passphraseTitleText = passphraseTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MnemonicInputBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. For example, if input_passphrase is missing, the
        // throw names input_passphrase, and title_passphrase is never searched.
        int id;
        {
            id = R.id.input_mnemonic;
            SimpleEditText mnemonicEditText = view.findViewById(id);
            if (mnemonicEditText != null) {

                id = R.id.input_passphrase;
                SimpleEditText passphraseEditText = view.findViewById(id);
                if (passphraseEditText != null) {

                    id = R.id.title_passphrase;
                    TextView passphraseTitle = view.findViewById(id);
                    if (passphraseTitle != null) {

                        // The LinearLayout cast happens only after all three views are found.
                        return new MnemonicInputBinding((LinearLayout) view,
                                mnemonicEditText,
                                passphraseEditText,
                                passphraseTitle
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
