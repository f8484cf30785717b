package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.InformativeOptionView;

/**
 * Two InformativeOptionView choices inside a LinearLayout.
 */
public final class OptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InformativeOptionView firstOption;

    @NonNull
    public final InformativeOptionView secondOption;

    /**
     * optionLeftView becomes firstOption and optionRightView becomes secondOption. Swapping the
     * arguments swaps which option each field points to.
     */
    public OptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull InformativeOptionView optionLeftView,
            @NonNull InformativeOptionView optionRightView
    ) {
        this.rootView = rootView;
        this.firstOption = optionLeftView;
        this.secondOption = optionRightView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
