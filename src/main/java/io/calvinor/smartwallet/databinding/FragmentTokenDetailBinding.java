/*
 * Turns an inflated token-detail layout into a holder of typed references. bind looks up twelve
 * ids under the root in a fixed order, wraps three of them in nested binding classes and passes
 * the results to the constructor. The constructor keeps nine of them plus the root. The
 * coordinator, scroll view and toolbar layout are checked to exist but are not stored. The first
 * missing id ends bind with a NullPointerException that names it.
 */
package io.calvinor.smartwallet.databinding;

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
import app.ui.binding.BalanceItemBinding;
import app.ui.binding.ListRowBinding;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * Holds a collapsing-toolbar screen's buttons, app bar, sections, title and toolbar.
 */
public final class FragmentTokenDetailBinding implements ViewBinding {
    /**
     * bind casts the given root to CoordinatorLayout for this field; this is separate from the
     * R.id.coordinator lookup, which is only checked for presence.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton actionExchange;
    @NonNull
    public final ImageButton actionReceive;
    /**
     * Built from main_view_container through ListRowBinding.bind, so its child views are reached
     * through this object.
     */
    @NonNull
    public final ListRowBinding mainViewContainer;
    @NonNull
    public final ImageButton actionSend;
    @NonNull
    public final TextView tokenTitle;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Built from the expanded_title view through BalanceItemBinding.bind, so its contents are
     * reached through that binding.
     */
    @NonNull
    public final BalanceItemBinding expandedTitle;
    /**
     * Built by passing the loading view, cast to FrameLayout, as both LoadingFrameBinding
     * constructor arguments.
     */
    @NonNull
    public final LoadingFrameBinding loading;

    /**
     * actionExchange, actionReceive and actionSend are all ImageButtons matched by position.
     * coordinatorLayout, nestedScrollView and toolbarLayout are not kept. loading is a
     * LoadingFrameBinding and mainViewContainer is a ListRowBinding.
     */
    public FragmentTokenDetailBinding(@NonNull CoordinatorLayout rootView0,
                             @NonNull ImageButton actionExchange,
                             @NonNull ImageButton actionReceive,
                             @NonNull ImageButton actionSend,
                             @NonNull AppBarLayout appBar,
                             @NonNull CoordinatorLayout coordinatorLayout,
                             @NonNull BalanceItemBinding expandedTitle,
                             @NonNull NestedScrollView nestedScrollView,
                             @NonNull LoadingFrameBinding loading,
                             @NonNull ListRowBinding mainViewContainer,
                             @NonNull TextView tokenTitle,
                             @NonNull Toolbar toolbar,
                             @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView0;
        this.actionExchange = actionExchange;
        this.actionReceive = actionReceive;
        this.actionSend = actionSend;
        this.appBar = appBar;
        this.expandedTitle = expandedTitle;
        this.loading = loading;
        this.mainViewContainer = mainViewContainer;
        this.tokenTitle = tokenTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTokenDetailBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A complete pass returns inside this block; only a break falls through to the throw.
        missingId: {
            id = R.id.action_exchange;
            ImageButton actionExchangeView = rootView.findViewById(id);
            if (actionExchangeView == null) {
                break missingId;
            }
            id = R.id.action_receive;
            ImageButton actionReceiveView = rootView.findViewById(id);
            if (actionReceiveView == null) {
                break missingId;
            }
            id = R.id.action_send;
            ImageButton actionSendView = rootView.findViewById(id);
            if (actionSendView == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBarView = rootView.findViewById(id);
            if (appBarView == null) {
                break missingId;
            }
            // coordinator must exist but is handed to the constructor and discarded. findViewById
            // also checks the view it is called on, so the root itself matches if it carries this
            // id.
            id = R.id.coordinator;
            CoordinatorLayout coordinatorView = rootView.findViewById(id);
            if (coordinatorView == null) {
                break missingId;
            }
            id = R.id.expanded_title;
            View expandedTitleView = rootView.findViewById(id);
            if (expandedTitleView == null) {
                break missingId;
            }
            // Wrapping happens right after the lookup, so anything BalanceItemBinding.bind throws
            // comes before the remaining ids are checked.
            BalanceItemBinding expandedTitleViewBinding = BalanceItemBinding.bind(expandedTitleView);
            // The view id is scroll_view while the constructor parameter is nestedScrollView; only
            // its presence matters here.
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            id = R.id.loading;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // Both casts throw ClassCastException if the loading view is not a FrameLayout.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.main_view_container;
            View mainViewContainerView = rootView.findViewById(id);
            if (mainViewContainerView == null) {
                break missingId;
            }
            ListRowBinding mainViewContainerViewBinding = ListRowBinding.bind(mainViewContainerView);
            id = R.id.token_title;
            TextView tokenTitleView = rootView.findViewById(id);
            if (tokenTitleView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayoutView = rootView.findViewById(id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // Arguments follow the constructor's order. The three ImageButtons share a type, so
            // swapping them would still compile but would assign the wrong buttons.
            return new FragmentTokenDetailBinding((CoordinatorLayout) rootView, actionExchangeView, actionReceiveView, actionSendView, appBarView, coordinatorView, expandedTitleViewBinding, scrollViewView, loadingViewBinding, mainViewContainerViewBinding, tokenTitleView, toolbarView, toolbarLayoutView);
        }
        // Example: if token_title is missing, the nine earlier lookups succeed, then id holds
        // R.id.token_title and the message names it. The views already found are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
