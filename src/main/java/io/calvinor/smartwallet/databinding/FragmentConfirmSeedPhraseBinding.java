/*
 * Binds a screen with next and skip buttons, a collapsing header, a loading overlay and a mnemonic
 * input area under a CoordinatorLayout. bind looks up six ids in order under the given root and
 * turns three of the found views into their own binding objects on the spot. It stops at the first
 * missing id with a NullPointerException naming it. The scroll view must be present for bind to
 * succeed.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import app.ui.binding.CollapsingHeaderBinding;
import app.ui.binding.LoadingFrameBinding;
import app.ui.binding.MnemonicInputBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * Holds the views of one settings screen with back and next actions, rooted at a
 * CoordinatorLayout. Included layouts are exposed as their own bindings (header, content, input),
 * not as flattened views.
 */
public final class FragmentConfirmSeedPhraseBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton actionNext;

    @NonNull
    public final MaterialButton actionSkip;

    /**
     * The header is exposed as a binding object, so its inner views are reached through this field
     * rather than through direct views on this class.
     */
    @NonNull
    public final CollapsingHeaderBinding appBarContainer;

    @NonNull
    public final LoadingFrameBinding loading;

    @NonNull
    public final MnemonicInputBinding mainContainer;

    /**
     * Arguments are stored as given, with no checks or copies.
     */
    public FragmentConfirmSeedPhraseBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton actionNext,
            @NonNull MaterialButton actionSkip,
            @NonNull CollapsingHeaderBinding appBarContainer,
            @NonNull LoadingFrameBinding loading,
            @NonNull MnemonicInputBinding mainContainer,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.actionNext = actionNext;
        this.actionSkip = actionSkip;
        this.appBarContainer = appBarContainer;
        this.loading = loading;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmSeedPhraseBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_next;
            MaterialButton actionNextView = rootView.findViewById(id);
            if (actionNextView == null) {
                break missingId;
            }
            id = R.id.action_skip;
            MaterialButton actionSkipView = rootView.findViewById(id);
            if (actionSkipView == null) {
                break missingId;
            }
            id = R.id.app_bar_container;
            // Kept as a plain View because only the binding built from it is stored.
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // Created before loading and main_container are checked. If either is missing, this
            // binding becomes unreachable when the exception is thrown.
            CollapsingHeaderBinding appBarContainerViewBinding = CollapsingHeaderBinding.bind(appBarContainerView);
            id = R.id.loading;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // Built with the constructor rather than bind, and the FrameLayout is passed twice. A
            // loading view of another type throws ClassCastException at the cast.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.main_container;
            View mainContainerView = rootView.findViewById(id);
            if (mainContainerView == null) {
                break missingId;
            }
            // Same pattern as the header: the included input area becomes a MnemonicInputBinding
            // as soon as it is found, before scroll_view is checked.
            MnemonicInputBinding mainContainerViewBinding = MnemonicInputBinding.bind(mainContainerView);
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, so the two MaterialButtons, which share a
            // type, must stay next first and skip second. Swapping them would compile but mix up
            // the buttons.
            return new FragmentConfirmSeedPhraseBinding((CoordinatorLayout) rootView, actionNextView, actionSkipView, appBarContainerViewBinding, loadingViewBinding, mainContainerViewBinding, scrollViewView);
        }
        // For instance, a layout lacking action_skip fails right after action_next is found, with
        // id set to R.id.action_skip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
