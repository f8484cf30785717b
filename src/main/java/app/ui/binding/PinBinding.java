/*
 * Binds a PIN entry layout rooted in a LinearLayout: bind() looks up the error text, the input
 * field and the input layout in that order through nested null checks, and builds the binding only
 * when all three exist. A missing view ends in a NullPointerException whose message names that
 * view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.calvinor.smartwallet.R;

public final class PinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextInputEditText pinInput;
    @NonNull
    public final TextInputLayout pinInputLayout;

    public PinBinding(@NonNull LinearLayout rootView0,
                      @NonNull TextView errorText,
                      @NonNull TextInputEditText pinInput,
                      @NonNull TextInputLayout pinInputLayout) {
        this.rootView = rootView0;
        this.errorText = errorText;
        this.pinInput = pinInput;
        this.pinInputLayout = pinInputLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PinBinding bind(@NonNull View rootView0) {
        // id is overwritten before each lookup, so after a failed check it still holds the ID that
        // returned null.
        int id = R.id.pin_error;
        TextView errorText = rootView0.findViewById(id);
        if (errorText != null) {
            id = R.id.pin_input;
            TextInputEditText pinInput = rootView0.findViewById(id);
            if (pinInput != null) {
                id = R.id.pin_input_layout;
                TextInputLayout pinInputLayout = rootView0.findViewById(id);
                if (pinInputLayout != null) {
                    // The root must be a LinearLayout; another type throws ClassCastException
                    // here.
                    return new PinBinding(
                            (LinearLayout) rootView0,
                            errorText,
                            pinInput,
                            pinInputLayout
                    );
                }
            }
        }
        // Reached from any failed check; e.g. if pin_input exists but pin_input_layout does not,
        // the message names pin_input_layout.
        String resourceName = rootView0.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
