package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for a list screen with a collapsing app bar, a title and subtitle, a RecyclerView and an
 * included content layout exposed through contentBinding.
 */
public final class TransactionListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ExchangeAmountListener contentBinding;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only references are stored. Nothing is inflated or looked up here, so the caller must
     * already have resolved every view.
     */
    public TransactionListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout contentLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView itemList,
            @NonNull ExchangeAmountListener contentBinding,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout root, the view to attach to the window or return from a
     * Fragment.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
