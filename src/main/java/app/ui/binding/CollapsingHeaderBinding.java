/*
 * Binds a collapsing app bar: an AppBarLayout root containing an expanded title, a Toolbar and a
 * CollapsingToolbarLayout. bind casts the root once up front, then looks up three child IDs in
 * nested checks. The same root object is passed twice, as rootView and as appBar, so after bind
 * both fields hold one reference. Any missing child ends in a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.calvinor.smartwallet.R;

public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView expandedTitle;

    @NonNull
    public final Toolbar toolbar;

    public CollapsingHeaderBinding(
            @NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TextView expandedTitle,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.expandedTitle = expandedTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a view that is not an AppBarLayout fails with
        // ClassCastException even when every child ID exists.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        int id;
        MissingId:
        {
            id = R.id.expanded_title;
            TextView expandedTitle = view.findViewById(id);
            if (expandedTitle != null) {
                id = R.id.toolbar;
                Toolbar toolbar = view.findViewById(id);
                if (toolbar != null) {
                    // toolbar_layout is the last required ID. If it alone is missing, the message
                    // names toolbar_layout after the title and toolbar were already found.
                    id = R.id.toolbar_layout;
                    CollapsingToolbarLayout toolbarLayout = view.findViewById(id);
                    if (toolbarLayout != null) {

                        return new CollapsingHeaderBinding((AppBarLayout) view,
                                appBarLayout,
                                expandedTitle,
                                toolbar,
                                toolbarLayout
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
