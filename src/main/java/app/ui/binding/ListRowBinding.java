package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyStatus;

    @NonNull
    public final RecyclerView list;

    /**
     * A title above a RecyclerView in a LinearLayout. The entryList argument becomes the list
     * field, and no adapter or layout manager is set here.
     */
    public ListRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView emptyStatus,
            @NonNull RecyclerView entryList
    ) {
        this.rootView = rootView;
        this.emptyStatus = emptyStatus;
        this.list = entryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.empty_status;
            TextView emptyStatusView = rootView.findViewById(id);
            if (emptyStatusView == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            return new ListRowBinding((LinearLayout) rootView, emptyStatusView, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
