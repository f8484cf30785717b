package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a list item's root LinearLayout, icon and label, all of which are kept.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    public ItemBinding(@NonNull LinearLayout rootView0,
                       @NonNull ImageView iconImage,
                       @NonNull TextView labelText) {
        this.rootView = rootView0;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
