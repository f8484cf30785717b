package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.IconClearEditText;

/**
 * Search screen binding: a clearable search input above a RecyclerView, with a toolbar, rooted at
 * a CoordinatorLayout.
 */
public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final IconClearEditText searchInput;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only references are stored. No listeners or adapters are attached, so connecting the search
     * input to the list is up to the caller.
     */
    public SearchListBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull CoordinatorLayout completeLayout,
                             @NonNull IconClearEditText searchInput,
                             @NonNull TextView searchNoResults,
                             @NonNull RecyclerView itemList,
                             @NonNull TextView title,
                             @NonNull Toolbar toolbar,
                             @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
