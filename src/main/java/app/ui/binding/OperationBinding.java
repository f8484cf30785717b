package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds an operation screen's three buttons, two guidelines, frame, title, icon and header.
 */
public final class OperationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout headerSection;

    /**
     * Long runs of same-typed arguments (three buttons, two FrameLayouts, two guidelines, two
     * ImageViews) are matched only by position. The fifth argument (footerSection) and ellipse are
     * not kept. frameContainer is the eighth argument and iconImage the tenth.
     */
    public OperationBinding(@NonNull ConstraintLayout rootView0,
                            @NonNull MaterialButton primaryButton,
                            @NonNull MaterialButton secondaryButton,
                            @NonNull MaterialButton tertiaryButton,
                            @NonNull FrameLayout footerSection,
                            @NonNull Guideline topGuideline,
                            @NonNull Guideline bottomGuideline,
                            @NonNull FrameLayout frameContainer,
                            @NonNull TextView titleText,
                            @NonNull ImageView iconImage,
                            @NonNull ImageView ellipse,
                            @NonNull ConstraintLayout headerSection) {
        this.rootView = rootView0;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.headerSection = headerSection;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
