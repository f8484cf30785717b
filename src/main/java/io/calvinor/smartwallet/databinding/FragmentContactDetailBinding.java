/*
 * Binds a detail screen with a collapsing app bar, name and address texts, an expanded title row,
 * a scroll view with a list, a loading overlay and a toolbar. bind resolves nine ids under the
 * given root in a fixed order. It wraps the loading view in a LoadingFrameBinding as soon as that
 * view is found, and throws a NullPointerException naming the first id that finds nothing. getRoot
 * returns the CoordinatorLayout that bind started from.
 */
package io.calvinor.smartwallet.databinding;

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
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * Binding for a list screen with a collapsing app bar, a title and subtitle, a RecyclerView and an
 * included content layout exposed through loading.
 */
public final class FragmentContactDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView contactAddress;

    @NonNull
    public final TextView contactName;

    /**
     * expanded_title is typed as a LinearLayout in this binding, so bind fails with
     * ClassCastException if this layout gives that id to another view type.
     */
    @NonNull
    public final LinearLayout expandedTitle;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LoadingFrameBinding loading;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only references are stored. Nothing is inflated or looked up here, so the caller must
     * already have resolved every view.
     */
    public FragmentContactDetailBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TextView contactAddress,
            @NonNull TextView contactName,
            @NonNull LinearLayout expandedTitle,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView list,
            @NonNull LoadingFrameBinding loading,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contactAddress = contactAddress;
        this.contactName = contactName;
        this.expandedTitle = expandedTitle;
        this.list = list;
        this.loading = loading;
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

    @NonNull
    public static FragmentContactDetailBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBarView = rootView.findViewById(id);
            if (appBarView == null) {
                break missingId;
            }
            id = R.id.contact_address;
            TextView contactAddressView = rootView.findViewById(id);
            if (contactAddressView == null) {
                break missingId;
            }
            id = R.id.contact_name;
            TextView contactNameView = rootView.findViewById(id);
            if (contactNameView == null) {
                break missingId;
            }
            id = R.id.expanded_title;
            LinearLayout expandedTitleView = rootView.findViewById(id);
            if (expandedTitleView == null) {
                break missingId;
            }
            // scroll_view is looked up before list, so when both are missing the error names
            // scroll_view.
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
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
            // Both LoadingFrameBinding arguments are the same FrameLayout. The cast throws
            // ClassCastException if loading is another view type.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // toolbar_layout is the last lookup, so every other id has already been found when it
            // is checked. Its absence still fails the whole bind.
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayoutView = rootView.findViewById(id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // Argument order mirrors the constructor: scrollView sits between expandedTitle and
            // list, and the two TextViews go address first, then name. Swapping them would compile
            // but bind the wrong texts.
            return new FragmentContactDetailBinding((CoordinatorLayout) rootView, appBarView, contactAddressView, contactNameView, expandedTitleView, scrollViewView, listView, loadingViewBinding, toolbarView, toolbarLayoutView);
        }
        // Example: a layout without contact_name stops right after contact_address is found,
        // leaving id at R.id.contact_name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
