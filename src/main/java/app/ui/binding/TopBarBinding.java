package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a top-bar screen, keeping only the root, actionButton and toolbar.
 */
public final class TopBarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * coordinatorLayout, counterText, iconImage, titleText and descriptionText are required but
     * not kept. The first and third arguments share the CoordinatorLayout type.
     */
    public TopBarBinding(@NonNull CoordinatorLayout rootView0,
                         @NonNull MaterialButton actionButton,
                         @NonNull CoordinatorLayout coordinatorLayout,
                         @NonNull TextView counterText,
                         @NonNull ImageView iconImage,
                         @NonNull TextView titleText,
                         @NonNull TextView descriptionText,
                         @NonNull Toolbar toolbar) {
        this.rootView = rootView0;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
