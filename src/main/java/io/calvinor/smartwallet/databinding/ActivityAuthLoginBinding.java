/*
 * Binds the views of the auth login layout, whose root is a ConstraintLayout. bind looks up each
 * required child by id inside a labelled block, and wraps the toolbar, main-button and PIN
 * includes in their own bindings. It then passes everything to the constructor. The first id not
 * found breaks out of the block and is named in a NullPointerException. bind passes the root
 * twice, so rootView and contentLayout hold the same view.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import app.ui.binding.CollapsingTitleBinding;
import app.ui.binding.NextFrameBinding;
import app.ui.binding.PinBinding;
import io.calvinor.smartwallet.R;

/**
 * Holds the views of a confirm screen, and getRoot() returns the root ConstraintLayout.
 */
public final class ActivityAuthLoginBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionBiometric;
    /**
     * This field holds a binding over the included view, not the view itself.
     */
    @NonNull
    public final CollapsingTitleBinding collapsingToolbar;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bind never looks this view up by id; it gets the root view itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final NextFrameBinding mainButton;
    @NonNull
    public final PinBinding pin;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The ConstraintLayout passed fourth is stored as contentLayout, and the NextFrameBinding
     * passed fifth is stored as mainButton. Root and container share a type, so swapping them
     * compiles.
     */
    public ActivityAuthLoginBinding(@NonNull ConstraintLayout rootView0,
                                  @NonNull MaterialButton actionBiometric,
                                  @NonNull CollapsingTitleBinding collapsingToolbar,
                                  @NonNull ConstraintLayout balanceSection0,
                                  @NonNull NextFrameBinding nextFrameBinding,
                                  @NonNull PinBinding pin,
                                  @NonNull NestedScrollView scrollView) {
        this.rootView = rootView0;
        this.actionBiometric = actionBiometric;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = balanceSection0;
        this.mainButton = nextFrameBinding;
        this.pin = pin;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAuthLoginBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break skips the return at the end of the block, so only a missing view reaches the
        // throw below.
        missingId: {
            id = R.id.action_biometric;
            MaterialButton actionBiometricView = rootView.findViewById(id);
            if (actionBiometricView == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            View collapsingToolbarView = rootView.findViewById(id);
            if (collapsingToolbarView == null) {
                break missingId;
            }
            // The nested binding is built before the later ids are checked, so its bind runs even
            // when a later view turns out to be missing.
            CollapsingTitleBinding collapsingToolbarViewBinding = CollapsingTitleBinding.bind(collapsingToolbarView);
            id = R.id.main_button;
            View mainButtonView = rootView.findViewById(id);
            if (mainButtonView == null) {
                break missingId;
            }
            NextFrameBinding mainButtonViewBinding = NextFrameBinding.bind(mainButtonView);
            id = R.id.pin;
            View pinView = rootView.findViewById(id);
            if (pinView == null) {
                break missingId;
            }
            PinBinding pinViewBinding = PinBinding.bind(pinView);
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            // The root is cast without a check, so a root of any other type throws
            // ClassCastException here, after every lookup has passed.
            return new ActivityAuthLoginBinding((ConstraintLayout) rootView, actionBiometricView, collapsingToolbarViewBinding, (ConstraintLayout) rootView, mainButtonViewBinding, pinViewBinding, scrollViewView);
        }
        // getResourceName turns the failed id into its resource name, so the message names the
        // view rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
