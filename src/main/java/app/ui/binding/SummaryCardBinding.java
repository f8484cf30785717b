package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Card with title, value and caption texts in a ConstraintLayout. It has the same field shape as
 * ConfirmationCardBinding but is a separate type, so the two are not interchangeable.
 */
public final class SummaryCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    public SummaryCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView titleText,
                              @NonNull ImageView iconImage,
                              @NonNull TextView valueText,
                              @NonNull TextView captionText,
                              @NonNull ConstraintLayout textContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    /**
     * Returns the outer ConstraintLayout, not the inner text container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
