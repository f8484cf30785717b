package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Toolbar screen with a title text view, rooted in a CoordinatorLayout.
 */
public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * This is the androidx appcompat Toolbar, the type setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  public ToolbarTitleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarView, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
