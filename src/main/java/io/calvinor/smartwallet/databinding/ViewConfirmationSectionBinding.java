/*
 * Binds a confirmation section row. bind looks up five ids under a ConstraintLayout root in a
 * fixed order and passes them to the constructor, which keeps the root and three text views. The
 * icon and the inner value layout must exist but are not stored. The first missing id ends bind
 * with a NullPointerException that names it.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

/**
 * Holds a balance row's root and its three texts.
 */
public final class ViewConfirmationSectionBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout; a root of another class throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView sectionMainValue;
    @NonNull
    public final TextView sectionSecondaryValue;
    @NonNull
    public final TextView sectionTitle;

    /**
     * iconImage and valueLayout are required but not kept. sectionMainValue, sectionSecondaryValue and sectionTitle
     * are all TextViews, so their order is not checked by the compiler.
     */
    public ViewConfirmationSectionBinding(@NonNull ConstraintLayout rootView0,
                              @NonNull ImageView iconImage,
                              @NonNull TextView sectionMainValue,
                              @NonNull TextView sectionSecondaryValue,
                              @NonNull ConstraintLayout valueLayout,
                              @NonNull TextView sectionTitle) {
        this.rootView = rootView0;
        this.sectionMainValue = sectionMainValue;
        this.sectionSecondaryValue = sectionSecondaryValue;
        this.sectionTitle = sectionTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConfirmationSectionBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Only a break reaches the throw after this block; a full pass returns inside it.
        missingId: {
            id = R.id.section_icon;
            ImageView sectionIconView = rootView.findViewById(id);
            if (sectionIconView == null) {
                break missingId;
            }
            id = R.id.section_main_value;
            TextView sectionMainValueView = rootView.findViewById(id);
            if (sectionMainValueView == null) {
                break missingId;
            }
            id = R.id.section_secondary_value;
            TextView sectionSecondaryValueView = rootView.findViewById(id);
            if (sectionSecondaryValueView == null) {
                break missingId;
            }
            // section_value_layout is looked up as a ConstraintLayout and only checked for
            // presence.
            id = R.id.section_value_layout;
            ConstraintLayout sectionValueLayoutView = rootView.findViewById(id);
            if (sectionValueLayoutView == null) {
                break missingId;
            }
            id = R.id.section_title;
            TextView sectionTitleView = rootView.findViewById(id);
            if (sectionTitleView == null) {
                break missingId;
            }
            // The TextView arguments go in main value, secondary value, title order. Reordering
            // them still compiles but assigns the wrong fields.
            return new ViewConfirmationSectionBinding((ConstraintLayout) rootView, sectionIconView, sectionMainValueView, sectionSecondaryValueView, sectionValueLayoutView, sectionTitleView);
        }
        // Example: if section_title is missing, the four earlier lookups pass, then id holds
        // R.id.section_title and getResourceName turns it into the name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
