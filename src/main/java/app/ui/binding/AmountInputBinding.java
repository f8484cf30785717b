/*
 * Gives typed access to an amount-entry layout under a LinearLayout root: a max button, an error
 * text, an AmountEditText and a converted-amount text. bind checks five IDs in a fixed order and
 * stops at the first one that is missing. The exception it then throws carries that ID's resource
 * name. Only when every lookup succeeds does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.calvinor.smartwallet.ui.custom.amount.AmountEditText;
import io.calvinor.smartwallet.R;

public final class AmountInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionEnterMax;

    @NonNull
    public final TextView amountError;

    @NonNull
    public final AmountEditText amountField;

    @NonNull
    public final TextView amountInCurrency;

    /**
     * The amountEditText argument is exposed as the amountField field. Other arguments are stored
     * as given.
     */
    public AmountInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton actionEnterMax,
            @NonNull TextView amountError,
            @NonNull AmountEditText amountEditText,
            @NonNull TextView amountInCurrency,
            @NonNull TextInputLayout amountLayout
    ) {
        this.rootView = rootView;
        this.actionEnterMax = actionEnterMax;
        this.amountError = amountError;
        this.amountField = amountEditText;
        this.amountInCurrency = amountInCurrency;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The lookup order decides which ID is reported: action_enter_max, amount_error, amount_field,
     * amount_in_currency, amount_layout. For example, if both amount_error and amount_layout are
     * absent, the message names amount_error and the later lookups never run.
     */
    @NonNull
    public static AmountInputBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_enter_max;
            MaterialButton actionEnterMaxView = rootView.findViewById(id);
            if (actionEnterMaxView == null) {
                break missingId;
            }
            id = R.id.amount_error;
            TextView amountErrorView = rootView.findViewById(id);
            if (amountErrorView == null) {
                break missingId;
            }
            id = R.id.amount_field;
            AmountEditText amountFieldView = rootView.findViewById(id);
            if (amountFieldView == null) {
                break missingId;
            }
            id = R.id.amount_in_currency;
            TextView amountInCurrencyView = rootView.findViewById(id);
            if (amountInCurrencyView == null) {
                break missingId;
            }
            // amount_layout must be present under the root for bind to succeed, just like the four
            // views that are kept in fields.
            id = R.id.amount_layout;
            TextInputLayout amountLayoutView = rootView.findViewById(id);
            if (amountLayoutView == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after all five lookups succeed. A root of the wrong
            // type that also lacks a child therefore reports the missing ID, not a
            // ClassCastException.
            return new AmountInputBinding((LinearLayout) rootView, actionEnterMaxView, amountErrorView, amountFieldView, amountInCurrencyView, amountLayoutView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
