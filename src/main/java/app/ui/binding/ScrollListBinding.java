package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Screen with a collapsing header, a RecyclerView and an included content layout, with each nested
 * binding reached through its own field. The constructor stores references only and inflates or
 * looks up nothing.
 */
public final class ScrollListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ExchangeAmountListener contentBinding;

    public ScrollListBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull CollapsingHeaderBinding headerBinding,
                             @NonNull CoordinatorLayout completeLayout,
                             @NonNull RecyclerView itemList,
                             @NonNull ExchangeAmountListener contentBinding,
                             @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.itemList = itemList;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
