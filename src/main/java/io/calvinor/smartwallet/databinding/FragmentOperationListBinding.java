/*
 * Holds typed references to the operation list screen's views, filled by bind from an inflated
 * root. bind finds the contact title, the empty-status text, the list, the toolbar and the toolbar
 * title by id, in that order. It stops at the first one missing and throws a NullPointerException
 * that names it. The root view is itself the SwipeRefreshLayout, so the binding holds it twice.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

public final class FragmentOperationListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView contactOperationTitle;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentOperationListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView contactOperationTitle, @NonNull TextView emptyStatus, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.contactOperationTitle = contactOperationTitle;
    this.emptyStatus = emptyStatus;
    this.list = list;
    // Set from refreshLayout. Since bind passes the root for it, swipeRefresh is the same view
    // that getRoot() returns.
    this.swipeRefresh = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentOperationListBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out to the throw below. The binding is returned only when all
        // five views are found.
        missingId: {
            id = R.id.contact_operation_title;
            TextView contactOperationTitleView = rootView.findViewById(id);
            if (contactOperationTitleView == null) {
                break missingId;
            }
            id = R.id.empty_status;
            TextView emptyStatusView = rootView.findViewById(id);
            if (emptyStatusView == null) {
                break missingId;
            }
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
            id = R.id.toolbar_title;
            TextView toolbarTitleView = rootView.findViewById(id);
            if (toolbarTitleView == null) {
                break missingId;
            }
            // The root is cast twice, once for rootView and once for swipeRefresh, so a root that
            // is not a SwipeRefreshLayout fails with ClassCastException.
            return new FragmentOperationListBinding((SwipeRefreshLayout) rootView, contactOperationTitleView, emptyStatusView, listView, (SwipeRefreshLayout) rootView, toolbarView, toolbarTitleView);
        }
        // For example, a layout without toolbar_title reaches this line with id set to
        // R.id.toolbar_title. getResourceName then turns that id into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
