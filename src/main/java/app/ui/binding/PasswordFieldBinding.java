package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a labelled password input, and getRoot() returns the root LinearLayout.
 */
public final class PasswordFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextInputLayout inputWrapper;

    /**
     * The third argument, a LinearLayout like the root, becomes inputLayout. The TextInputLayout
     * is stored separately as inputWrapper.
     */
    public PasswordFieldBinding(@NonNull LinearLayout rootView0,
                                @NonNull TextInputEditText inputField,
                                @NonNull LinearLayout valueLayout,
                                @NonNull TextView labelText,
                                @NonNull TextInputLayout inputWrapper) {
        this.rootView = rootView0;
        this.inputField = inputField;
        this.inputLayout = valueLayout;
        this.labelText = labelText;
        this.inputWrapper = inputWrapper;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
