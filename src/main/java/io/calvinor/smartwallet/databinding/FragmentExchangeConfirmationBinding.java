/*
 * Binds a FrameLayout screen holding an error InfoView and an included loading frame. bind builds
 * the nested LoadingFrameBinding right after finding parent_loading, then looks up view_error, and
 * throws naming the first id that is missing.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.base.info.InfoView;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;

/**
 * A FrameLayout holding an InfoView and an included content layout exposed as parentLoading.
 * References are stored as given.
 */
public final class FragmentExchangeConfirmationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadingFrameBinding parentLoading;

    @NonNull
    public final InfoView viewError;

    public FragmentExchangeConfirmationBinding(
            @NonNull FrameLayout rootView,
            @NonNull LoadingFrameBinding parentLoading,
            @NonNull InfoView viewError
    ) {
        this.rootView = rootView;
        this.parentLoading = parentLoading;
        this.viewError = viewError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExchangeConfirmationBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.parent_loading;
            View parentLoadingView = rootView.findViewById(id);
            if (parentLoadingView == null) {
                break missingId;
            }
            // The included view is cast to FrameLayout and passed as both constructor arguments.
            // parent_loading's root must therefore be a FrameLayout, or this throws
            // ClassCastException before view_error is checked.
            LoadingFrameBinding parentLoadingViewBinding = new LoadingFrameBinding((FrameLayout) parentLoadingView, (FrameLayout) parentLoadingView);
            id = R.id.view_error;
            InfoView viewErrorView = rootView.findViewById(id);
            if (viewErrorView == null) {
                break missingId;
            }
            // The outer root must also be a FrameLayout, or this cast fails.
            return new FragmentExchangeConfirmationBinding((FrameLayout) rootView, parentLoadingViewBinding, viewErrorView);
        }
        // Reached only by break, with id holding parent_loading or view_error.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
