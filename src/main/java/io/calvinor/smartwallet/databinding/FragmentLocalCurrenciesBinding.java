/*
 * Binds the views of the local currencies screen: an app bar with its expanded title and toolbar,
 * the list, an empty-status text and a loading view. bind finds each one by id under the inflated
 * root in a fixed order and passes them to the constructor, which only stores them. A single int
 * tracks which lookup is running, so the first id not found is reported by name in a
 * NullPointerException. No nested section bindings are created here; every field refers to a view
 * directly.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import io.calvinor.smartwallet.R;

/**
 * Binding of fragment_local_currencies: app bar with its expanded title and toolbar, the list, its
 * empty status and the loading frame.
 */
public final class FragmentLocalCurrenciesBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView expandedTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyStatus;
    /**
     * Kept as a plain View, so callers can change its visibility but get no subtype-specific
     * methods without a cast.
     */
    @NonNull
    public final View currenciesLoading;

    /**
     * The first parameter is named rootView0 and is stored in rootView; the constructor does no
     * lookup or check of its own.
     */
    public FragmentLocalCurrenciesBinding(@NonNull CoordinatorLayout rootView0,
                       @NonNull AppBarLayout appBar,
                       @NonNull TextView expandedTitle,
                       @NonNull Toolbar toolbar,
                       @NonNull RecyclerView list,
                       @NonNull TextView emptyStatus,
                       @NonNull View currenciesLoading) {
        this.rootView = rootView0;
        this.appBar = appBar;
        this.expandedTitle = expandedTitle;
        this.toolbar = toolbar;
        this.list = list;
        this.emptyStatus = emptyStatus;
        this.currenciesLoading = currenciesLoading;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run app_bar, expanded_title, toolbar, list, empty_status, currencies_loading. If
     * two ids are both missing, the one earlier in that order is reported.
     */
    @NonNull
    public static FragmentLocalCurrenciesBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break here jumps past the return to the throw below.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBarView = rootView.findViewById(id);
            if (appBarView == null) {
                break missingId;
            }
            id = R.id.expanded_title;
            TextView expandedTitleView = rootView.findViewById(id);
            if (expandedTitleView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.empty_status;
            TextView emptyStatusView = rootView.findViewById(id);
            if (emptyStatusView == null) {
                break missingId;
            }
            id = R.id.currencies_loading;
            // No type is required of this view; any view with the id is accepted.
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // rootView is cast to CoordinatorLayout only after all six lookups succeed, so a wrong
            // root type throws ClassCastException only when every id is present.
            return new FragmentLocalCurrenciesBinding((CoordinatorLayout) rootView, appBarView, expandedTitleView,
                    toolbarView, listView, emptyStatusView, loadingView);
        }
        // id holds the value from the last assignment before the break, which is the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
