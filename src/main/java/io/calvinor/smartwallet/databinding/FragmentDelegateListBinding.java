/*
 * Gives typed fields for the views of the fragment_delegate_list layout so callers need not repeat
 * findViewById. A caller either inflates through inflate, which builds the view tree and passes
 * its root to bind, or passes an existing root straight to bind. bind resolves every required
 * child by id and throws a NullPointerException naming the first one it cannot find. Only after
 * all children resolve does it call the constructor, which keeps the root, the search input, the
 * list and the toolbar.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.IconClearEditText;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Search screen binding: a clearable search input above a RecyclerView, with a toolbar, rooted at
 * a CoordinatorLayout.
 */
public final class FragmentDelegateListBinding implements ViewBinding {

    /**
     * Same object that bind received, cast to CoordinatorLayout, and the value getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final IconClearEditText inputBaker;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only references are stored. No listeners or adapters are attached, so connecting the search
     * input to the list is up to the caller.
     */
    public FragmentDelegateListBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull CoordinatorLayout completeLayout,
                             @NonNull IconClearEditText inputBaker,
                             @NonNull TextView searchNoResults,
                             @NonNull RecyclerView list,
                             @NonNull TextView title,
                             @NonNull Toolbar toolbar,
                             @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.inputBaker = inputBaker;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up six children in a fixed order: input_baker, search_no_results, list, title,
     * toolbar, empty_text. All six must exist even though the binding exposes only input_baker,
     * list and toolbar, so removing any of them from the layout makes bind throw. The root itself
     * must be a CoordinatorLayout, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static FragmentDelegateListBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // The throw below can only be reached by breaking out of this block; the success path
        // returns from inside it.
        missingId: {
            id = R.id.input_baker;
            IconClearEditText inputBakerView = rootView.findViewById(id);
            if (inputBakerView == null) {
                break missingId;
            }
            id = R.id.search_no_results;
            TextView searchNoResultsView = rootView.findViewById(id);
            if (searchNoResultsView == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyTextView = rootView.findViewById(id);
            if (emptyTextView == null) {
                break missingId;
            }
            return new FragmentDelegateListBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, inputBakerView, searchNoResultsView, listView, titleView, toolbarView, emptyTextView);
        }
        // If list is absent, for example, id still holds R.id.list, so the message ends with that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentDelegateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentDelegateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters while returning
        // the new root rather than parent, which is the view bind needs; attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.fragment_delegate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
