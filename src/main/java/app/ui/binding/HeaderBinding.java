package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a header's root, footer, two columns and three texts.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LoadingFrameBinding footerSection;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout rightColumn;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * subtitleText comes before titleText, and both are TextViews. centerGuideline and topSection
     * are not kept, and topSection shares the root's ConstraintLayout type.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView0,
                         @NonNull TextView subtitleText,
                         @NonNull TextView titleText,
                         @NonNull Guideline centerGuideline,
                         @NonNull TextView valueText,
                         @NonNull LoadingFrameBinding footerSection,
                         @NonNull LinearLayout leftColumn,
                         @NonNull LinearLayout rightColumn,
                         @NonNull ConstraintLayout topSection) {
        this.rootView = rootView0;
        this.footerSection = footerSection;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
