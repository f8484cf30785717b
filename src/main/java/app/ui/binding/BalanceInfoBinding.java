package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a balance row's root and its three texts.
 */
public final class BalanceInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * iconImage and valueLayout are required but not kept. subtitleText, titleText and valueText
     * are all TextViews, so their order is not checked by the compiler.
     */
    public BalanceInfoBinding(@NonNull ConstraintLayout rootView0,
                              @NonNull ImageView iconImage,
                              @NonNull TextView subtitleText,
                              @NonNull TextView titleText,
                              @NonNull ConstraintLayout valueLayout,
                              @NonNull TextView valueText) {
        this.rootView = rootView0;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
