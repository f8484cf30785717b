/*
 * Binds a header layout rooted in a ConstraintLayout: bind() checks eight views in a fixed order,
 * wraps the loading view in a nested LoadingFrameBinding, and passes them all to the constructor.
 * Only the root, the nested loading binding, the two mnemonic rows and the three text views are
 * kept as fields. Any view not found stops bind() with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LoadingFrameBinding loading;
    @NonNull
    public final LinearLayout mnemonicLeftRow;
    @NonNull
    public final LinearLayout mnemonicRightRow;
    @NonNull
    public final TextView derivationPath;
    @NonNull
    public final TextView derivationPathTitle;
    @NonNull
    public final TextView info;

    /**
     * derivationPath comes before derivationPathTitle, and both are TextViews. centerGuideline and topSection
     * are not kept, and topSection shares the root's ConstraintLayout type.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView0,
                         @NonNull TextView derivationPath,
                         @NonNull TextView derivationPathTitle,
                         @NonNull Guideline centerGuideline,
                         @NonNull TextView info,
                         @NonNull LoadingFrameBinding loading,
                         @NonNull LinearLayout mnemonicLeftRow,
                         @NonNull LinearLayout mnemonicRightRow,
                         @NonNull ConstraintLayout topSection) {
        this.rootView = rootView0;
        this.loading = loading;
        this.mnemonicLeftRow = mnemonicLeftRow;
        this.mnemonicRightRow = mnemonicRightRow;
        this.derivationPath = derivationPath;
        this.derivationPathTitle = derivationPathTitle;
        this.info = info;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Any break leaves this block and falls through to the throw below; the only normal exit
        // is the return at its end.
        missingId: {
            id = R.id.derivation_path;
            TextView derivationPathView = rootView.findViewById(id);
            if (derivationPathView == null) {
                break missingId;
            }
            id = R.id.derivation_path_title;
            TextView derivationPathTitleView = rootView.findViewById(id);
            if (derivationPathTitleView == null) {
                break missingId;
            }
            id = R.id.center_guideline;
            // The guideline must exist for bind() to succeed, even though no field keeps it.
            Guideline centerGuidelineView = rootView.findViewById(id);
            if (centerGuidelineView == null) {
                break missingId;
            }
            id = R.id.info;
            TextView infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.loading;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The loading view is cast to FrameLayout, so a view of another type throws
            // ClassCastException; the same view fills both arguments, and since the wrapper is
            // built before the later lookups, it is simply dropped if one of them fails.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.mnemonic_left_row;
            LinearLayout mnemonicLeftRowView = rootView.findViewById(id);
            if (mnemonicLeftRowView == null) {
                break missingId;
            }
            id = R.id.mnemonic_right_row;
            LinearLayout mnemonicRightRowView = rootView.findViewById(id);
            if (mnemonicRightRowView == null) {
                break missingId;
            }
            id = R.id.top_section;
            ConstraintLayout topSectionView = rootView.findViewById(id);
            if (topSectionView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here, after all eight views were found.
            return new HeaderBinding((ConstraintLayout) rootView, derivationPathView, derivationPathTitleView, centerGuidelineView, infoView, loadingViewBinding, mnemonicLeftRowView, mnemonicRightRowView, topSectionView);
        }
        // id still holds the ID of the failed lookup, e.g. R.id.mnemonic_right_row if every
        // earlier view was found but that row was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
