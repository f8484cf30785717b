package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

public final class HeaderRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contactName;

    /**
     * The titleText argument is kept as contactName, and the root is the LinearLayout around it.
     */
    public HeaderRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.contactName = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRowBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.contact_name;
            TextView contactNameView = rootView.findViewById(id);
            if (contactNameView == null) {
                break missingId;
            }
            return new HeaderRowBinding((LinearLayout) rootView, contactNameView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
