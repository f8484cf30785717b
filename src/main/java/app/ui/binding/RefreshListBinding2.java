package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a pull-to-refresh list screen with an icon, an empty-state text and a toolbar.
 */
public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyText;

    /**
     * This field is separate from rootView. When both are given the same SwipeRefreshLayout,
     * refresh state set through either one affects the root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    public RefreshListBinding2(@NonNull SwipeRefreshLayout rootView,
                               @NonNull ImageView iconImage,
                               @NonNull RecyclerView itemList,
                               @NonNull TextView emptyText,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull Toolbar toolbar,
                               @NonNull TextView title) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
