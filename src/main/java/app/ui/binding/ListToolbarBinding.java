/*
 * Holds a CoordinatorLayout root with a RecyclerView and a Toolbar. All three are passed to the
 * constructor and stored unchanged, without lookup or null check.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListToolbarBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * itemList and toolbar have different types, so swapping these two arguments does not compile.
     */
    public ListToolbarBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull RecyclerView itemList,
                              @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
