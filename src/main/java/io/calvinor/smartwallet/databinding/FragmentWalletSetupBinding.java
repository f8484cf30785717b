/*
 * Maps an inflated wallet-setup layout onto typed fields. bind looks up thirteen ids under the
 * root in a set order, wraps four included layouts in their own binding classes and hands
 * everything to the constructor. The constructor keeps eleven child references plus the root and
 * drops the coordinator, scroll view and toolbar layout arguments. bind is all or nothing: the
 * first missing id throws a NullPointerException naming it, and no partial binding is returned.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.ui.binding.ActionFrameBinding;
import app.ui.binding.LoadingFrameBinding;
import app.ui.binding.OptionsBinding;
import app.ui.binding.PassphraseBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * View holder for a home screen with a collapsing app bar, a toolbar and a ViewSwitcher. The
 * included layouts (action frame, content, passphrase input, options) come in as nested bindings,
 * so reach their views through those objects.
 */
public final class FragmentWalletSetupBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to CoordinatorLayout; bind passes the same object as
     * the constructor's coordinatorLayout argument too.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ImageButton actionHelp;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Built by ActionFrameBinding.bind from the button_container view.
     */
    @NonNull
    public final ActionFrameBinding buttonContainer;

    @NonNull
    public final LinearLayout expandedTitle;

    @NonNull
    public final ImageView image;

    /**
     * Built from the loading view, which fills both FrameLayout arguments of LoadingFrameBinding.
     */
    @NonNull
    public final LoadingFrameBinding loading;

    /**
     * Built by PassphraseBinding.bind from the passphrase_container view.
     */
    @NonNull
    public final PassphraseBinding passphraseContainer;

    /**
     * Built by OptionsBinding.bind from the setup_container view.
     */
    @NonNull
    public final OptionsBinding setupContainer;

    /**
     * Looked up as a ViewSwitcher, so a view of another class under R.id.switcher fails with
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The kept views are stored as given. coordinatorLayout, scroll and toolbarLayout are accepted
     * but not stored, and no argument is checked for null.
     */
    public FragmentWalletSetupBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ImageButton actionHelp,
            @NonNull AppBarLayout appBar,
            @NonNull ActionFrameBinding buttonContainer,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull NestedScrollView scroll,
            @NonNull LinearLayout expandedTitle,
            @NonNull ImageView image,
            @NonNull LoadingFrameBinding loading,
            @NonNull PassphraseBinding passphraseContainer,
            @NonNull OptionsBinding setupContainer,
            @NonNull ViewSwitcher switcher,
            @NonNull TextView title,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.actionHelp = actionHelp;
        this.appBar = appBar;
        this.buttonContainer = buttonContainer;
        this.expandedTitle = expandedTitle;
        this.image = image;
        this.loading = loading;
        this.passphraseContainer = passphraseContainer;
        this.setupContainer = setupContainer;
        this.switcher = switcher;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the outermost CoordinatorLayout, the view to give to setContentView or to return
     * from a Fragment.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletSetupBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Only a break reaches the throw after this block; a full pass returns from inside it.
        missingId: {
            id = R.id.action_help;
            ImageButton actionHelpView = rootView.findViewById(id);
            if (actionHelpView == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBarView = rootView.findViewById(id);
            if (appBarView == null) {
                break missingId;
            }
            id = R.id.button_container;
            View buttonContainerView = rootView.findViewById(id);
            if (buttonContainerView == null) {
                break missingId;
            }
            ActionFrameBinding buttonContainerViewBinding = ActionFrameBinding.bind(buttonContainerView);
            // Checked for presence only; the scroll view goes to the constructor, which does not
            // store it.
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            id = R.id.expanded_title;
            LinearLayout expandedTitleView = rootView.findViewById(id);
            if (expandedTitleView == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.loading;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // Both casts throw ClassCastException unless the loading view is a FrameLayout.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.passphrase_container;
            View passphraseContainerView = rootView.findViewById(id);
            if (passphraseContainerView == null) {
                break missingId;
            }
            // Each included layout is bound as soon as it is found, so a failure inside a nested
            // bind happens before the later ids are checked.
            PassphraseBinding passphraseContainerViewBinding = PassphraseBinding.bind(passphraseContainerView);
            id = R.id.setup_container;
            View setupContainerView = rootView.findViewById(id);
            if (setupContainerView == null) {
                break missingId;
            }
            OptionsBinding setupContainerViewBinding = OptionsBinding.bind(setupContainerView);
            id = R.id.switcher;
            ViewSwitcher switcherView = rootView.findViewById(id);
            if (switcherView == null) {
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
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayoutView = rootView.findViewById(id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // No R.id.coordinator lookup is made: the root cast to CoordinatorLayout fills both
            // the rootView and coordinatorLayout parameters.
            return new FragmentWalletSetupBinding((CoordinatorLayout) rootView, actionHelpView, appBarView, buttonContainerViewBinding, (CoordinatorLayout) rootView, scrollViewView, expandedTitleView, imageView, loadingViewBinding, passphraseContainerViewBinding, setupContainerViewBinding, switcherView, titleView, toolbarView, toolbarLayoutView);
        }
        // Example: with passphrase_container missing, the seven earlier lookups pass, then id
        // holds R.id.passphrase_container and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
