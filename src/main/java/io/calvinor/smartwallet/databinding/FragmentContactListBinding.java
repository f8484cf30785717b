/*
 * Binds a refreshable contact list screen: an add icon, the list, an empty-state text and a
 * toolbar, under a SwipeRefreshLayout root. bind looks up five ids in order and throws a
 * NullPointerException naming the first one that is missing. It then passes the root itself for
 * both rootView and swipeRefresh.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

/**
 * Binding for a pull-to-refresh list screen with an icon, an empty-state text and a toolbar.
 */
public final class FragmentContactListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView actionAddContact;

    @NonNull
    public final RecyclerView contactList;

    @NonNull
    public final TextView emptyStatus;

    /**
     * This field is separate from rootView. When both are given the same SwipeRefreshLayout,
     * refresh state set through either one affects the root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are stored as given. rootView and swipeRefresh may be the same object, and bind
     * always passes them that way.
     */
    public FragmentContactListBinding(@NonNull SwipeRefreshLayout rootView,
                               @NonNull ImageView actionAddContact,
                               @NonNull RecyclerView contactList,
                               @NonNull TextView emptyStatus,
                               @NonNull SwipeRefreshLayout swipeRefresh,
                               @NonNull Toolbar toolbar,
                               @NonNull TextView title) {
        this.rootView = rootView;
        this.actionAddContact = actionAddContact;
        this.contactList = contactList;
        this.emptyStatus = emptyStatus;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactListBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_add_contact;
            ImageView actionAddContactView = rootView.findViewById(id);
            if (actionAddContactView == null) {
                break missingId;
            }
            id = R.id.contact_list;
            RecyclerView contactListView = rootView.findViewById(id);
            if (contactListView == null) {
                break missingId;
            }
            id = R.id.empty_status;
            TextView emptyStatusView = rootView.findViewById(id);
            if (emptyStatusView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // The title lookup comes after the toolbar, so a layout missing both reports toolbar,
            // because the search stops there.
            id = R.id.title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // The root is cast twice to SwipeRefreshLayout, once for rootView and once for
            // swipeRefresh, so the two fields end up holding one object.
            return new FragmentContactListBinding((SwipeRefreshLayout) rootView, actionAddContactView, contactListView, emptyStatusView, (SwipeRefreshLayout) rootView, toolbarView, titleView);
        }
        // Reached only through a break, so id always names a lookup that returned null, for
        // example R.id.empty_status when that text is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
