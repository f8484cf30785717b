package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    /**
     * The titleText argument is kept as labelText, and the root is the LinearLayout around it.
     */
    public HeaderRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.labelText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
