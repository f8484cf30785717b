/*
 * Resolves the recipient layout's root and twelve child views into typed fields in one pass. bind
 * calls the private constructor, which casts the root and then looks up each child through find,
 * in field order. Any missing id stops construction with a NullPointerException naming that id, so
 * every returned binding has all fields set.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.IconClearEditText;

/**
 * Views of fragment_send_to (the recipient step of a send) that RecipientFragment reads.
 */
public final class FragmentSendToBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView expandedAddContact;
    @NonNull
    public final ImageView actionAddContact;
    @NonNull
    public final IconClearEditText inputAddress;
    @NonNull
    public final FrameLayout selectTo;
    @NonNull
    public final ViewSwitcher switcher;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyStatus;
    @NonNull
    public final MaterialButton actionNext;
    @NonNull
    public final MaterialButton actionAdd;
    @NonNull
    public final FrameLayout loading;

    private FragmentSendToBinding(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
        // ClassCastException even when all children exist.
        this.rootView = (CoordinatorLayout) rootView;
        this.appBar = find(rootView, R.id.app_bar);
        this.toolbar = find(rootView, R.id.toolbar);
        this.expandedAddContact = find(rootView, R.id.expanded_add_contact);
        this.actionAddContact = find(rootView, R.id.action_add_contact);
        this.inputAddress = find(rootView, R.id.input_address);
        this.selectTo = find(rootView, R.id.select_to);
        this.switcher = find(rootView, R.id.switcher);
        this.list = find(rootView, R.id.list);
        this.emptyStatus = find(rootView, R.id.empty_status);
        this.actionNext = find(rootView, R.id.action_next);
        this.actionAdd = find(rootView, R.id.action_add);
        this.loading = find(rootView, R.id.loading);
    }

    /**
     * T is inferred from the field being assigned. Because of erasure, the type check happens at
     * that assignment, so a view of the wrong class throws ClassCastException in the constructor
     * rather than here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // findViewById searches rootView and its descendants. The message carries the resource
            // name, for R.id.list a name of the form package:id/list.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSendToBinding bind(@NonNull View rootView) {
        // Nothing is cached: each call runs every lookup again and returns a new binding.
        return new FragmentSendToBinding(rootView);
    }
}
