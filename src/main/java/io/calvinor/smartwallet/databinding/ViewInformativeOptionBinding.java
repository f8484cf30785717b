/*
 * Binds an option row, with a ConstraintLayout root, that shows a title, a message and an extra
 * line beside an icon. bind resolves five ids in order and returns the binding only when all are
 * present. The first absent id stops the search and is reported by name.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

public final class ViewInformativeOptionBinding implements ViewBinding {

    /**
     * This is the root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView extra;

    public ViewInformativeOptionBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView title,
                              @NonNull ImageView iconImage,
                              @NonNull TextView message,
                              @NonNull TextView extra,
                              @NonNull ConstraintLayout textContainer) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInformativeOptionBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            // title is checked first, so a row lacking both title and message reports title.
            id = R.id.title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.option_icon;
            ImageView optionIconView = rootView.findViewById(id);
            if (optionIconView == null) {
                break missingId;
            }
            id = R.id.message;
            TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.extra;
            TextView extraView = rootView.findViewById(id);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.text_container;
            ConstraintLayout textContainerView = rootView.findViewById(id);
            if (textContainerView == null) {
                break missingId;
            }
            // This is reached only when all five lookups succeed; the root cast here throws
            // ClassCastException if the row's root is another layout type.
            return new ViewInformativeOptionBinding((ConstraintLayout) rootView, titleView, optionIconView, messageView, extraView, textContainerView);
        }
        // Turns the id left by the failed lookup into its resource name; for example, a missing
        // text_container gives a message ending in id/text_container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
