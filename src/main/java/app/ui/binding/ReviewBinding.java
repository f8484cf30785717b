package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a review screen's header, details, action and footer sections.
 */
public final class ReviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AmountInputBinding actionSection;
    @NonNull
    public final ActionFrameBinding detailsSection;
    @NonNull
    public final CollapsingToolbarBinding headerSection;
    @NonNull
    public final LoadingFrameBinding footerSection;

    /**
     * The argument order is header, details, action, which differs from the field order.
     * scrollView is required but not kept.
     */
    public ReviewBinding(@NonNull ConstraintLayout rootView0,
                         @NonNull CollapsingToolbarBinding headerSection,
                         @NonNull ActionFrameBinding detailsSection,
                         @NonNull AmountInputBinding actionSection,
                         @NonNull NestedScrollView scrollView,
                         @NonNull LoadingFrameBinding footerSection) {
        this.rootView = rootView0;
        this.actionSection = actionSection;
        this.detailsSection = detailsSection;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
