/*
 * Binds an AppBarLayout header with an expanded title, a Toolbar and a CollapsingToolbarLayout.
 * bind casts the root first and then checks the three children in nested order, with the only
 * return at the innermost level. The root is supplied as both rootView and appBar, so the two
 * fields refer to the same view once bind returns. A missing child leads to a NullPointerException
 * that carries the last ID tried.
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

public final class CollapsingTitleBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView expandedTitle;

    @NonNull
    public final Toolbar toolbar;

    public CollapsingTitleBinding(
            @NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TextView expandedTitle,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.expandedTitle = expandedTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingTitleBinding bind(@NonNull View view) {
        // A root that is not an AppBarLayout throws ClassCastException here, before any child is
        // searched.
        AppBarLayout appBar = (AppBarLayout) view;
        int id;
        MissingId:
        {
            id = R.id.expanded_title;
            TextView expandedTitle = view.findViewById(id);
            if (expandedTitle != null) {
                id = R.id.toolbar;
                Toolbar toolbar = view.findViewById(id);
                if (toolbar != null) {
                    // toolbar_layout is looked up only after expanded_title and toolbar were both
                    // found, so its absence is reported only when those two exist.
                    id = R.id.toolbar_layout;
                    CollapsingToolbarLayout toolbarLayout = view.findViewById(id);
                    if (toolbarLayout != null) {

                        return new CollapsingTitleBinding((AppBarLayout) view,
                                appBar,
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
