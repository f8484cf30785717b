package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen's root LinearLayout, RecyclerView and Toolbar, all of which are kept.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Toolbar toolbar;

    public ListBinding(@NonNull LinearLayout rootView0,
                       @NonNull RecyclerView listView,
                       @NonNull Toolbar toolbar) {
        this.rootView = rootView0;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
