/*
 * Holds views of a list screen: a FrameLayout root, a RecyclerView, a nested LoadingFrameBinding
 * and a Toolbar, with getRoot() returning that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView settingsList;
    @NonNull
    public final LoadingFrameBinding settingsLoading;
    @NonNull
    public final Toolbar toolbar;

    /**
     * subtitleText must be supplied but is not stored, so callers cannot reach it through this
     * binding.
     */
    public ListScreenBinding(@NonNull FrameLayout rootView0,
                             @NonNull RecyclerView settingsList,
                             @NonNull LoadingFrameBinding settingsLoading,
                             @NonNull Toolbar toolbar,
                             @NonNull TextView subtitleText) {
        // The @NonNull annotations are not checked at run time; a null passed here is stored as
        // is.
        this.rootView = rootView0;
        this.settingsList = settingsList;
        this.settingsLoading = settingsLoading;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
