/*
 * Binds the labelled input layout. bind finds four views under the root in a fixed order: input,
 * input_container, input_error and input_layout. It passes them, with the root cast to
 * LinearLayout, to the constructor, which stores all five. The first missing id stops the search
 * with a NullPointerException naming that id.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.calvinor.smartwallet.R;

/**
 * Holds a labelled password input, and getRoot() returns the root LinearLayout.
 */
public final class ViewInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final TextView inputError;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The third argument, a LinearLayout like the root, becomes inputContainer. The TextInputLayout
     * is stored separately as inputLayout.
     */
    public ViewInputBinding(@NonNull LinearLayout rootView0,
                                @NonNull TextInputEditText input,
                                @NonNull LinearLayout valueLayout,
                                @NonNull TextView inputError,
                                @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView0;
        this.input = input;
        this.inputContainer = valueLayout;
        this.inputError = inputError;
        this.inputLayout = inputLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewInputBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this block to the throw. When several views are missing,
        // the earliest in the order above is reported.
        missingId: {
            id = R.id.input;
            TextInputEditText inputView = rootView.findViewById(id);
            if (inputView == null) {
                break missingId;
            }
            id = R.id.input_container;
            LinearLayout inputContainerView = rootView.findViewById(id);
            if (inputContainerView == null) {
                break missingId;
            }
            id = R.id.input_error;
            TextView inputErrorView = rootView.findViewById(id);
            if (inputErrorView == null) {
                break missingId;
            }
            id = R.id.input_layout;
            TextInputLayout inputLayoutView = rootView.findViewById(id);
            if (inputLayoutView == null) {
                break missingId;
            }
            // The cast throws ClassCastException when rootView is not a LinearLayout, even after
            // every lookup succeeded.
            return new ViewInputBinding((LinearLayout) rootView, inputView, inputContainerView, inputErrorView, inputLayoutView);
        }
        // getResourceName gives the package:type/entry name and throws Resources.NotFoundException
        // for an id without one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
