package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    /**
     * A title above a RecyclerView in a LinearLayout. The entryList argument becomes the itemList
     * field, and no adapter or layout manager is set here.
     */
    public ListRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull RecyclerView entryList
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.itemList = entryList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
