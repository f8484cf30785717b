/*
 * Binds a buy screen layout rooted in a CoordinatorLayout, and offers inflate helpers that create
 * the view tree and bind it in one call. bind checks seven ids under the root in order and fails
 * on the first missing one. The one-argument inflate uses no parent and no attachment. The
 * three-argument form inflates without attaching and, when asked, adds the view to the parent
 * afterwards.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds a top-bar screen, keeping only the root, actionBuy and toolbar.
 */
public final class FragmentBuyXtzBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton actionBuy;
    @NonNull
    public final Toolbar toolbar;

    /**
     * coordinatorLayout, counterText, iconImage, titleText and descriptionText are required but
     * not kept. The first and third arguments share the CoordinatorLayout type.
     */
    public FragmentBuyXtzBinding(@NonNull CoordinatorLayout rootView0,
                         @NonNull MaterialButton actionBuy,
                         @NonNull CoordinatorLayout coordinatorLayout,
                         @NonNull TextView counterText,
                         @NonNull ImageView iconImage,
                         @NonNull TextView titleText,
                         @NonNull TextView descriptionText,
                         @NonNull Toolbar toolbar) {
        this.rootView = rootView0;
        this.actionBuy = actionBuy;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBuyXtzBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_buy;
            MaterialButton actionBuyView = rootView.findViewById(id);
            if (actionBuyView == null) {
                break missingId;
            }
            id = R.id.frame_container;
            // The view under frame_container must be a CoordinatorLayout, or the typed assignment
            // throws ClassCastException. It becomes the constructor's third argument.
            CoordinatorLayout frameContainerView = rootView.findViewById(id);
            if (frameContainerView == null) {
                break missingId;
            }
            id = R.id.counter;
            TextView counterView = rootView.findViewById(id);
            if (counterView == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.description;
            TextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // Arguments follow the constructor's order. The root is cast rather than looked up, so
            // a root of another type fails here with ClassCastException.
            return new FragmentBuyXtzBinding((CoordinatorLayout) rootView, actionBuyView, frameContainerView, counterView, iconView, titleView, descriptionView, toolbarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentBuyXtzBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent, so the layout root gets no layout params
        // from a parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyXtzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root. With true it would return
        // parent instead, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_buy_xtz, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same final tree as inflating with attachment,
            // while root still refers to the layout's top view.
            parent.addView(root);
        }
        // bind runs on the fresh root, so a layout lacking any required id throws before the
        // caller gets a binding, even though the view may already be attached.
        return bind(root);
    }
}
