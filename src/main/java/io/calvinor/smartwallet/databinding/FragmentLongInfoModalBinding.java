/*
 * Holds the views of a toolbar screen with an app bar and a detail text, rooted in a
 * CoordinatorLayout. The inflate overloads inflate the fragment_long_info_modal layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up appbar, detail and toolbar in that
 * order and throws, naming the id, at the first one not found.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Toolbar screen with a title text view, rooted in a CoordinatorLayout.
 */
public final class FragmentLongInfoModalBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView detail;

  /**
   * This is the androidx appcompat Toolbar, the type setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The app bar argument is taken so that bind can require its presence, but no field keeps it.
   */
  public FragmentLongInfoModalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarView, @NonNull TextView detail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detail = detail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * All three ids must resolve under rootView; the app bar is checked first even though the
     * binding exposes no field for it.
     */
    @NonNull
    public static FragmentLongInfoModalBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbarView = rootView.findViewById(id);
            if (appbarView == null) {
                break missingId;
            }
            id = R.id.detail;
            TextView detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            return new FragmentLongInfoModalBinding((CoordinatorLayout) rootView, appbarView, detailView, toolbarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent.
     */
    @NonNull
    public static FragmentLongInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentLongInfoModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps inflate returning the layout root itself rather than the
        // parent, so bind gets the root it expects; the parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_long_info_modal, parent, false);
        if (attachToParent) {
            // The view is added only after inflation, so it becomes the parent's last child.
            parent.addView(root);
        }
        // A missing id in the inflated layout throws here after the view may already have been
        // added to the parent.
        return bind(root);
    }
}
