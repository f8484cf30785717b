/*
 * Ties the views of a contact form layout to typed fields, so fragment code can reach them without
 * further lookups. The static bind method finds each child of an already inflated root by resource
 * id, in a fixed order, and passes them to the constructor. The first id that finds nothing ends
 * the search and is named in a NullPointerException. The loading view is wrapped in a
 * LoadingFrameBinding rather than stored as a plain view, and getRoot hands back the
 * CoordinatorLayout the search started from.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.IconClearEditText;

/**
 * Binding for the add / edit contact form: collapsing title, name and address inputs, the save
 * button and the loading overlay.
 */
public final class FragmentAddContactBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton actionNext;
    @NonNull
    public final IconClearEditText address;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView expandedTitle;
    @NonNull
    public final LoadingFrameBinding loading;
    @NonNull
    public final IconClearEditText name;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores each reference as given, with no lookups or checks, so callers other than bind must
     * pass views taken from the same inflated layout.
     */
    public FragmentAddContactBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton actionNext,
                                     @NonNull IconClearEditText address, @NonNull AppBarLayout appBar,
                                     @NonNull TextView expandedTitle, @NonNull LoadingFrameBinding loading,
                                     @NonNull IconClearEditText name, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionNext = actionNext;
        this.address = address;
        this.appBar = appBar;
        this.expandedTitle = expandedTitle;
        this.loading = loading;
        this.name = name;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddContactBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_next;
            MaterialButton actionNext = rootView.findViewById(id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.address;
            IconClearEditText address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.expanded_title;
            TextView expandedTitle = rootView.findViewById(id);
            if (expandedTitle == null) {
                break missingId;
            }
            id = R.id.loading;
            // Looked up as a plain View because only the binding built from it is stored. It is
            // cast to FrameLayout next, which throws ClassCastException if the layout puts another
            // view type under this id.
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The same FrameLayout is passed for both arguments, so the included binding's root
            // and its other view are one object.
            LoadingFrameBinding loading = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.name;
            IconClearEditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast, not searched. If the inflated layout's top view is not a
            // CoordinatorLayout, this cast throws ClassCastException after every lookup has
            // succeeded.
            return new FragmentAddContactBinding((CoordinatorLayout) rootView, actionNext, address, appBar, expandedTitle,
                    loading, name, toolbar);
        }
        // Reached only by a break, with id still holding the lookup that failed. For example, if
        // name is missing, id equals R.id.name and the message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
