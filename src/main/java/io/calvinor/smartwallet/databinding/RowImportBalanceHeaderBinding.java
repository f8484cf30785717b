/*
 * Binds a balance-header row whose whole layout is one TextView: bind wraps that view, and inflate
 * first builds the row from its layout resource.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RowImportBalanceHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * This is the same object as rootView, exposed under the name callers use for the shown value.
     */
    @NonNull
    public final TextView valueText;

    public RowImportBalanceHeaderBinding(
            @NonNull TextView rootView,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.valueText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowImportBalanceHeaderBinding bind(@NonNull View rootView) {
        // The row is the TextView itself, so there is nothing to look up under it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RowImportBalanceHeaderBinding((TextView) rootView, (TextView) rootView);
    }

    @NonNull
    public static RowImportBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller must add
        // the row to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowImportBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent only supply layout params; the row is
        // added below when asked, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.row_import_balance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
