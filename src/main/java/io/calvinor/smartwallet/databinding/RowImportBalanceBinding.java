/*
 * Binds one balance row of an import list. bind finds five views under a ConstraintLayout root,
 * and the inflate overloads create the row from R.layout.row_import_balance before calling bind.
 * Only the address and the two balance texts are kept alongside the root; the icon and the
 * guideline must exist but are dropped. The first missing id ends bind with a NullPointerException
 * naming it.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Card binding with title, value and caption texts laid out in a ConstraintLayout. Construction
 * only stores references, and the views are found elsewhere.
 */
public final class RowImportBalanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView balanceTokens;

    @NonNull
    public final TextView balanceXtz;

    /**
     * iconImage and guideline are accepted but not stored. address, balanceTokens and balanceXtz
     * are all TextViews, so the compiler does not check their order.
     */
    public RowImportBalanceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView address,
            @NonNull ImageView iconImage,
            @NonNull TextView balanceTokens,
            @NonNull TextView balanceXtz,
            @NonNull Guideline guideline
    ) {
        this.rootView = rootView;
        this.address = address;
        this.balanceTokens = balanceTokens;
        this.balanceXtz = balanceXtz;
    }

    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowImportBalanceBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A complete pass returns inside the block; only a break falls through to the throw.
        missingId: {
            id = R.id.address;
            TextView addressView = rootView.findViewById(id);
            if (addressView == null) {
                break missingId;
            }
            id = R.id.balance_icon;
            ImageView balanceIconView = rootView.findViewById(id);
            if (balanceIconView == null) {
                break missingId;
            }
            id = R.id.balance_tokens;
            TextView balanceTokensView = rootView.findViewById(id);
            if (balanceTokensView == null) {
                break missingId;
            }
            id = R.id.balance_xtz;
            TextView balanceXtzView = rootView.findViewById(id);
            if (balanceXtzView == null) {
                break missingId;
            }
            // The Guideline is checked only for presence; a view of another class under this id
            // throws ClassCastException at the assignment.
            id = R.id.guideline;
            Guideline guidelineView = rootView.findViewById(id);
            if (guidelineView == null) {
                break missingId;
            }
            // The cast to ConstraintLayout throws ClassCastException for any other root class.
            return new RowImportBalanceBinding((ConstraintLayout) rootView, addressView, balanceIconView, balanceTokensView, balanceXtzView, guidelineView);
        }
        // Example: without balance_xtz, three lookups succeed, then id holds R.id.balance_xtz and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RowImportBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowImportBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the row itself, so bind searches the row even when a
        // parent is given. The row is added to the parent afterwards if requested.
        View root = inflater.inflate(R.layout.row_import_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
