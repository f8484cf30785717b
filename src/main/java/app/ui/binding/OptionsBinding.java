package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.InformativeOptionView;
import io.calvinor.smartwallet.R;

/**
 * Two InformativeOptionView choices inside a LinearLayout.
 */
public final class OptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InformativeOptionView advanced;

    @NonNull
    public final InformativeOptionView common;

    /**
     * optionLeftView becomes advanced and optionRightView becomes common. Swapping the
     * arguments swaps which option each field points to.
     */
    public OptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull InformativeOptionView optionLeftView,
            @NonNull InformativeOptionView optionRightView
    ) {
        this.rootView = rootView;
        this.advanced = optionLeftView;
        this.common = optionRightView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.advanced;
            InformativeOptionView advancedView = rootView.findViewById(id);
            if (advancedView == null) {
                break missingId;
            }
            id = R.id.common;
            InformativeOptionView commonView = rootView.findViewById(id);
            if (commonView == null) {
                break missingId;
            }
            return new OptionsBinding((LinearLayout) rootView, advancedView, commonView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
