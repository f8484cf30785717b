/*
 * Binds the receive screen: copy and share buttons, a frame container, a QR item section, a
 * loading section, a subtitle, a title and a toolbar, all under a CoordinatorLayout root. bind
 * looks up eight ids in a fixed order, wraps the QR view in a nested ItemBinding and the loading
 * view in a LoadingFrameBinding as each is found, and throws with the id's name at the first one
 * missing. The inflate overloads inflate the fragment_receive layout, optionally add it to a
 * parent, and then call bind on the root. The constructor only stores the pieces it is given.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import app.ui.binding.ItemBinding;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds a toolbar screen's buttons, sections, title and toolbar, and getRoot() returns the root
 * CoordinatorLayout.
 */
public final class FragmentReceiveBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton actionCopy;
    @NonNull
    public final ItemBinding qrView;
    @NonNull
    public final LoadingFrameBinding receiveLoading;
    @NonNull
    public final MaterialButton actionShare;
    @NonNull
    public final TextView title;
    /**
     * getRoot returns the CoordinatorLayout given as the first constructor argument.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The first and fourth arguments are both CoordinatorLayouts. subtitleText comes just before
     * title, both TextViews, and only the title is stored. Swaps among same-typed arguments
     * still compile.
     */
    public FragmentReceiveBinding(@NonNull CoordinatorLayout rootView0,
                                    @NonNull MaterialButton actionCopy,
                                    @NonNull MaterialButton actionShare,
                                    @NonNull CoordinatorLayout frameContainer,
                                    @NonNull ItemBinding qrView,
                                    @NonNull LoadingFrameBinding receiveLoading,
                                    @NonNull TextView subtitleText,
                                    @NonNull TextView title,
                                    @NonNull Toolbar toolbar) {
        // The frame container and subtitle arguments are not stored; only seven fields are set.
        this.rootView = rootView0;
        this.actionCopy = actionCopy;
        this.qrView = qrView;
        this.receiveLoading = receiveLoading;
        // actionShare is the third argument, even though its field is declared after qrView and
        // receiveLoading.
        this.actionShare = actionShare;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run action_copy, action_share, frame_container, qr_view, receive_loading,
     * subtitle, title, toolbar, and the earliest missing id is the one reported.
     */
    @NonNull
    public static FragmentReceiveBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break leaves this block for the throw below, with id holding the failed lookup.
        missingId: {
            id = R.id.action_copy;
            MaterialButton actionCopyView = rootView.findViewById(id);
            if (actionCopyView == null) {
                break missingId;
            }
            id = R.id.action_share;
            MaterialButton actionShareView = rootView.findViewById(id);
            if (actionShareView == null) {
                break missingId;
            }
            // frame_container must be a CoordinatorLayout, and it is required even though no field
            // keeps it.
            id = R.id.frame_container;
            CoordinatorLayout frameContainerView = rootView.findViewById(id);
            if (frameContainerView == null) {
                break missingId;
            }
            id = R.id.qr_view;
            View qrViewView = rootView.findViewById(id);
            if (qrViewView == null) {
                break missingId;
            }
            // The QR section is bound from its view before receive_loading is looked up.
            ItemBinding qrViewViewBinding = ItemBinding.bind(qrViewView);
            id = R.id.receive_loading;
            View receiveLoadingView = rootView.findViewById(id);
            if (receiveLoadingView == null) {
                break missingId;
            }
            // The same FrameLayout is passed twice, so both arguments refer to one view; a loading
            // view of another type throws ClassCastException.
            LoadingFrameBinding receiveLoadingViewBinding = new LoadingFrameBinding((FrameLayout) receiveLoadingView, (FrameLayout) receiveLoadingView);
            // subtitle must be present for bind to succeed, although the binding exposes no field
            // for it.
            id = R.id.subtitle;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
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
            // Arguments follow the constructor's order: copy, then share, then the frame
            // container, and the title comes after the subtitle.
            return new FragmentReceiveBinding((CoordinatorLayout) rootView, actionCopyView, actionShareView, frameContainerView, qrViewViewBinding, receiveLoadingViewBinding, subtitleView, titleView, toolbarView);
        }
        // getResourceName renders the failed id as package:type/name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root itself, and a
        // non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_receive, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so a missing id throws after the view is already
            // in the parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
