package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * List screen rooted in a SwipeRefreshLayout. It also holds an inner SwipeRefreshLayout, empty and
 * error text views, the RecyclerView and a toolbar.
 */
public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Set from the refreshLayout argument and kept apart from rootView. Refresh state and listeners
   * on each are set separately when they are different views.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  public RefreshableListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyView, @NonNull TextView errorView, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.listView = listView;
    this.innerRefreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
