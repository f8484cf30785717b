package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a toolbar screen's buttons, sections, title and toolbar, and getRoot() returns the root
 * CoordinatorLayout.
 */
public final class ScreenWithToolbarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ItemBinding headerSection;
    @NonNull
    public final LoadingFrameBinding footerSection;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The first and fourth arguments are both CoordinatorLayouts. subtitleText comes just before
     * titleText, both TextViews, and only the title is stored. Swaps among same-typed arguments
     * still compile.
     */
    public ScreenWithToolbarBinding(@NonNull CoordinatorLayout rootView0,
                                    @NonNull MaterialButton primaryButton,
                                    @NonNull MaterialButton secondaryButton,
                                    @NonNull CoordinatorLayout frameContainer,
                                    @NonNull ItemBinding headerSection,
                                    @NonNull LoadingFrameBinding footerSection,
                                    @NonNull TextView subtitleText,
                                    @NonNull TextView titleText,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView0;
        this.primaryButton = primaryButton;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
