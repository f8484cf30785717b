package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.calvinor.smartwallet.ui.custom.amount.AmountEditText;

/**
 * Binding for an amount entry row: a label, the custom AmountEditText, a hint and a submit button
 * inside a LinearLayout.
 */
public final class AmountInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AmountEditText amountInput;

    @NonNull
    public final TextView hintText;

    /**
     * The amountEditText argument is exposed as the amountInput field. Other arguments are stored
     * as given.
     */
    public AmountInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton submitButton,
            @NonNull TextView labelText,
            @NonNull AmountEditText amountEditText,
            @NonNull TextView hintText,
            @NonNull TextInputLayout amountLayout
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.labelText = labelText;
        this.amountInput = amountEditText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
