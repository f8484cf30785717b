/*
 * Wraps an already inflated send-amount layout and exposes its parts as typed fields, so callers
 * skip repeated lookups. bind is the entry point. It looks up five ids under the given root in a
 * fixed order and wraps the included layouts in their own binding classes. It then either returns
 * a new binding or throws on the first missing view. The constructor only stores references, and
 * getRoot hands back the ConstraintLayout root.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ActionFrameBinding;
import app.ui.binding.AmountInputBinding;
import app.ui.binding.CollapsingToolbarBinding;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * Holds a review screen's header, details, action and footer sections.
 */
public final class FragmentSendAmountBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout; a root of any other class fails
     * with ClassCastException before construction.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AmountInputBinding mainViewContainer;
    @NonNull
    public final ActionFrameBinding buttonContainer;
    @NonNull
    public final CollapsingToolbarBinding appBarContainer;
    /**
     * Built directly from the send_loading view, which fills both arguments of the
     * LoadingFrameBinding constructor.
     */
    @NonNull
    public final LoadingFrameBinding sendLoading;

    /**
     * The argument order is header, details, action, which differs from the field order.
     * scrollView is required but not kept.
     */
    public FragmentSendAmountBinding(@NonNull ConstraintLayout rootView0,
                         @NonNull CollapsingToolbarBinding appBarContainer,
                         @NonNull ActionFrameBinding buttonContainer,
                         @NonNull AmountInputBinding mainViewContainer,
                         @NonNull NestedScrollView scrollView,
                         @NonNull LoadingFrameBinding sendLoading) {
        this.rootView = rootView0;
        this.mainViewContainer = mainViewContainer;
        this.buttonContainer = buttonContainer;
        this.appBarContainer = appBarContainer;
        this.sendLoading = sendLoading;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSendAmountBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A complete pass returns from inside this block, so only a break reaches the throw below.
        missingId: {
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // The included layout is bound right after it is found, so anything its bind throws
            // happens before the later ids are checked.
            CollapsingToolbarBinding appBarContainerViewBinding = CollapsingToolbarBinding.bind(appBarContainerView);
            id = R.id.button_container;
            View buttonContainerView = rootView.findViewById(id);
            if (buttonContainerView == null) {
                break missingId;
            }
            ActionFrameBinding buttonContainerViewBinding = ActionFrameBinding.bind(buttonContainerView);
            id = R.id.main_view_container;
            View mainViewContainerView = rootView.findViewById(id);
            if (mainViewContainerView == null) {
                break missingId;
            }
            AmountInputBinding mainViewContainerViewBinding = AmountInputBinding.bind(mainViewContainerView);
            id = R.id.scroll_view;
            // The scroll view is only checked for presence; the constructor takes it but stores
            // nothing.
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            id = R.id.send_loading;
            View sendLoadingView = rootView.findViewById(id);
            if (sendLoadingView == null) {
                break missingId;
            }
            // Both casts throw ClassCastException unless send_loading is a FrameLayout.
            LoadingFrameBinding sendLoadingViewBinding = new LoadingFrameBinding((FrameLayout) sendLoadingView, (FrameLayout) sendLoadingView);
            // Arguments go in app bar, button, main view, scroll, loading order to match the
            // constructor, not the field declarations.
            return new FragmentSendAmountBinding((ConstraintLayout) rootView, appBarContainerViewBinding, buttonContainerViewBinding, mainViewContainerViewBinding, scrollViewView, sendLoadingViewBinding);
        }
        // Example: if button_container is absent, id still holds R.id.button_container, so the
        // message names that resource. getResourceName throws Resources.NotFoundException instead
        // if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
