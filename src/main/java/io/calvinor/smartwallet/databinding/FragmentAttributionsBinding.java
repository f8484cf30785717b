/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView and a Toolbar, so callers get
 * typed references from one bind call. bind searches the given root for the list first and the
 * toolbar second, and a miss at either step throws an exception naming that id.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

/**
 * Holds a list screen's root LinearLayout, RecyclerView and Toolbar, all of which are kept.
 */
public final class FragmentAttributionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    public FragmentAttributionsBinding(@NonNull LinearLayout rootView0,
                       @NonNull RecyclerView list,
                       @NonNull Toolbar toolbar) {
        this.rootView = rootView0;
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAttributionsBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // Both lookups succeeded here. The root itself is cast to LinearLayout, so a layout
            // rooted in another view type fails with ClassCastException.
            return new FragmentAttributionsBinding((LinearLayout) rootView, listView, toolbarView);
        }
        // The first missing id wins: if list is absent, toolbar is never looked up and the message
        // names list.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
