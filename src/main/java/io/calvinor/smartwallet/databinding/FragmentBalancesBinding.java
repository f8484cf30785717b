/*
 * Wraps a swipe-to-refresh balances screen: three action buttons, an included balance row and its
 * container, an empty-state text, a list, a progress row and two currency texts. bind looks up
 * twelve ids in order under the given root and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The included balance_xtz view is turned into a
 * BalanceItemBinding as soon as it is found. The root itself fills both rootView and swipeRefresh,
 * so a binding built by bind holds one SwipeRefreshLayout in two fields.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.BalanceItemBinding;
import io.calvinor.smartwallet.R;

/**
 * Holds a refreshable list screen's buttons, toolbar section, frame, texts, list and refresh
 * layout.
 */
public final class FragmentBalancesBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final ImageButton actionBuy;
    @NonNull
    public final ImageButton actionReceive;
    @NonNull
    public final ImageButton actionSend;
    /**
     * Holds the included row's binding rather than its root view. bind creates it from the view
     * found under balance_xtz.
     */
    @NonNull
    public final BalanceItemBinding balanceXtz;
    @NonNull
    public final FrameLayout balanceXtzContainer;
    @NonNull
    public final TextView emptyState;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout progress;
    /**
     * bind passes the root here too, so calls such as setRefreshing through this field act on the
     * same layout that getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView totalBalanceCurrency;
    @NonNull
    public final TextView totalBalanceCurrencyInfo;

    /**
     * rootView and swipeRefresh are both SwipeRefreshLayouts and are stored separately. The three
     * ImageButtons and the three TextViews are matched only by position. centerGuideline and
     * nestedScrollView are not kept.
     */
    public FragmentBalancesBinding(@NonNull SwipeRefreshLayout rootView0,
                              @NonNull ImageButton actionBuy,
                              @NonNull ImageButton actionReceive,
                              @NonNull ImageButton actionSend,
                              @NonNull BalanceItemBinding balanceXtz,
                              @NonNull FrameLayout balanceXtzContainer,
                              @NonNull TextView emptyState,
                              @NonNull Guideline centerGuideline,
                              @NonNull RecyclerView list,
                              @NonNull NestedScrollView nestedScrollView,
                              @NonNull LinearLayout progress,
                              @NonNull SwipeRefreshLayout swipeRefresh,
                              @NonNull TextView totalBalanceCurrency,
                              @NonNull TextView totalBalanceCurrencyInfo) {
        this.rootView = rootView0;
        this.actionBuy = actionBuy;
        this.actionReceive = actionReceive;
        this.actionSend = actionSend;
        this.balanceXtz = balanceXtz;
        this.balanceXtzContainer = balanceXtzContainer;
        this.emptyState = emptyState;
        this.list = list;
        this.progress = progress;
        this.swipeRefresh = swipeRefresh;
        this.totalBalanceCurrency = totalBalanceCurrency;
        this.totalBalanceCurrencyInfo = totalBalanceCurrencyInfo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBalancesBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_buy;
            ImageButton actionBuyView = rootView.findViewById(id);
            if (actionBuyView == null) {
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
            id = R.id.balance_xtz;
            // Fetched as a plain View because only the binding built from it is kept.
            View balanceXtzView = rootView.findViewById(id);
            if (balanceXtzView == null) {
                break missingId;
            }
            // Bound right away, before the remaining lookups run. If a later id is missing, this
            // binding becomes unreachable when the exception is thrown.
            BalanceItemBinding balanceXtzViewBinding = BalanceItemBinding.bind(balanceXtzView);
            id = R.id.balance_xtz_container;
            FrameLayout balanceXtzContainerView = rootView.findViewById(id);
            if (balanceXtzContainerView == null) {
                break missingId;
            }
            id = R.id.empty_state;
            TextView emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            // This lookup and the nested_scroll_view lookup below still decide whether bind
            // succeeds: removing either id from the layout makes bind throw with that name.
            id = R.id.center_guideline;
            Guideline centerGuidelineView = rootView.findViewById(id);
            if (centerGuidelineView == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollViewView = rootView.findViewById(id);
            if (nestedScrollViewView == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearLayout progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.total_balance_currency;
            TextView totalBalanceCurrencyView = rootView.findViewById(id);
            if (totalBalanceCurrencyView == null) {
                break missingId;
            }
            id = R.id.total_balance_currency_info;
            TextView totalBalanceCurrencyInfoView = rootView.findViewById(id);
            if (totalBalanceCurrencyInfoView == null) {
                break missingId;
            }
            // The same rootView object is cast twice, once for the root argument and once for
            // swipeRefresh. A root of another type fails with ClassCastException here, after every
            // lookup has passed.
            return new FragmentBalancesBinding((SwipeRefreshLayout) rootView, actionBuyView, actionReceiveView, actionSendView, balanceXtzViewBinding, balanceXtzContainerView, emptyStateView, centerGuidelineView, listView, nestedScrollViewView, progressView, (SwipeRefreshLayout) rootView, totalBalanceCurrencyView, totalBalanceCurrencyInfoView);
        }
        // Example: with every view present except progress, the search stops at that step, id
        // equals R.id.progress, and the two currency texts are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
