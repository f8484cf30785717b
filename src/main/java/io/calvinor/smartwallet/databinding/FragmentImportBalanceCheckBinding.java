/*
 * Binds a CoordinatorLayout screen with a collapsing header, a list and an included loading frame,
 * and wraps each nested include in its own binding. bind checks five ids in a fixed order and
 * builds the CollapsingHeaderBinding and LoadingFrameBinding right after their views are found. It
 * throws naming the first id it cannot resolve.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.CollapsingHeaderBinding;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * Screen with a collapsing header, a RecyclerView and an included content layout, with each nested
 * binding reached through its own field. The constructor stores references only and inflates or
 * looks up nothing.
 */
public final class FragmentImportBalanceCheckBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingHeaderBinding appBarContainer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LoadingFrameBinding loading;

    public FragmentImportBalanceCheckBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull CollapsingHeaderBinding appBarContainer,
                             @NonNull CoordinatorLayout completeLayout,
                             @NonNull RecyclerView list,
                             @NonNull LoadingFrameBinding loading,
                             @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.appBarContainer = appBarContainer;
        this.list = list;
        this.loading = loading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * complete_layout and scroll_view must be present, as a CoordinatorLayout and a
     * NestedScrollView, even though the binding exposes only the header, the list and the loading
     * frame. A layout without them makes bind throw.
     */
    @NonNull
    public static FragmentImportBalanceCheckBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // Built before complete_layout is checked, so the nested bind runs even when a later
            // lookup fails and the method throws.
            CollapsingHeaderBinding appBarContainerViewBinding = CollapsingHeaderBinding.bind(appBarContainerView);
            id = R.id.complete_layout;
            CoordinatorLayout completeLayoutView = rootView.findViewById(id);
            if (completeLayoutView == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.loading;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The loading include must have a FrameLayout root, which is passed as both
            // constructor arguments of LoadingFrameBinding.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            // The root must be a CoordinatorLayout; otherwise the cast throws ClassCastException.
            return new FragmentImportBalanceCheckBinding((CoordinatorLayout) rootView, appBarContainerViewBinding, completeLayoutView, listView, loadingViewBinding, scrollViewView);
        }
        // id holds the id of the failed lookup, for example R.id.scroll_view when only the scroll
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
