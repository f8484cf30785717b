/*
 * Holds the references of an app bar header: an expanded title, a header image, a Toolbar and a
 * scrim. It is built only through its constructor, which does no lookups or null checks and simply
 * assigns what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ImageHeaderBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView expandedTitle;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The scrim is typed as a plain View, so any view subclass can be supplied.
     */
    @NonNull
    public final View scrim;

    /**
     * rootView and appBar are separate parameters. Nothing here requires them to be the same
     * object, unlike the bind-based headers that pass one root twice.
     */
    public ImageHeaderBinding(
            @NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TextView expandedTitle,
            @NonNull ImageView headerImage,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull View scrim
    ) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.expandedTitle = expandedTitle;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.scrim = scrim;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
