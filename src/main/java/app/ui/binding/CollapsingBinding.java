package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds a collapsing-toolbar screen's buttons, app bar, sections, title and toolbar.
 */
public final class CollapsingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ListRowBinding headerSection;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final BalanceItemBinding toolbarSection;
    @NonNull
    public final LoadingFrameBinding topBar;

    /**
     * backButton, closeButton and menuButton are all ImageButtons matched by position.
     * coordinatorLayout, nestedScrollView and toolbarLayout are not kept. topBar is a
     * LoadingFrameBinding and headerSection is a ListRowBinding.
     */
    public CollapsingBinding(@NonNull CoordinatorLayout rootView0,
                             @NonNull ImageButton backButton,
                             @NonNull ImageButton closeButton,
                             @NonNull ImageButton menuButton,
                             @NonNull AppBarLayout appBarLayout,
                             @NonNull CoordinatorLayout coordinatorLayout,
                             @NonNull BalanceItemBinding toolbarSection,
                             @NonNull NestedScrollView nestedScrollView,
                             @NonNull LoadingFrameBinding topBar,
                             @NonNull ListRowBinding headerSection,
                             @NonNull TextView titleText,
                             @NonNull Toolbar toolbar,
                             @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView0;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.appBarLayout = appBarLayout;
        this.toolbarSection = toolbarSection;
        this.topBar = topBar;
        this.headerSection = headerSection;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
