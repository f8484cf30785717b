package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Card binding with title, value and caption texts laid out in a ConstraintLayout. Construction
 * only stores references, and the views are found elsewhere.
 */
public final class ConfirmationCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    public ConfirmationCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView valueText,
            @NonNull TextView captionText,
            @NonNull Guideline guideline
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
