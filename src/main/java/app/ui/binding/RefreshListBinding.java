package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a refreshable list screen's buttons, toolbar section, frame, texts, list and refresh
 * layout.
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton filterButton;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final BalanceItemBinding toolbarSection;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView infoAddress;
    @NonNull
    public final TextView infoText;

    /**
     * rootView and refreshLayout are both SwipeRefreshLayouts and are stored separately. The three
     * ImageButtons and the three TextViews are matched only by position. centerGuideline and
     * nestedScrollView are not kept.
     */
    public RefreshListBinding(@NonNull SwipeRefreshLayout rootView0,
                              @NonNull ImageButton backButton,
                              @NonNull ImageButton filterButton,
                              @NonNull ImageButton menuButton,
                              @NonNull BalanceItemBinding toolbarSection,
                              @NonNull FrameLayout contentFrame,
                              @NonNull TextView footerText,
                              @NonNull Guideline centerGuideline,
                              @NonNull RecyclerView listView,
                              @NonNull NestedScrollView nestedScrollView,
                              @NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull TextView infoAddress,
                              @NonNull TextView infoText) {
        this.rootView = rootView0;
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.menuButton = menuButton;
        this.toolbarSection = toolbarSection;
        this.contentFrame = contentFrame;
        this.footerText = footerText;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.infoAddress = infoAddress;
        this.infoText = infoText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
