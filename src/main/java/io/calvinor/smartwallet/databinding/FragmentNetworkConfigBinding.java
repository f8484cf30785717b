/*
 * Binds the network configuration screen, rooted in a ConstraintLayout: two buttons, a collapsing
 * header, a form section, a loading section and a scroll view. bind checks six ids in a fixed
 * order and turns three of the found containers into nested section bindings on the spot, the
 * header and form through their own bind methods and the loading frame by direct construction. The
 * first lookup that returns null stops the walk and throws with the name of that id. The
 * constructor only stores what bind hands it.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import app.ui.binding.CollapsingHeaderBinding;
import app.ui.binding.LoadingFrameBinding;
import app.ui.binding.SimpleFormBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;

/**
 * Layout with two buttons, a collapsing header, a form section and a loading section, rooted in a
 * ConstraintLayout.
 */
public final class FragmentNetworkConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionDefault;

  @NonNull
  public final MaterialButton actionNext;

  /**
   * This header type is also used by InformativeOptionBinding and DetailScrollBinding, so code
   * written for one header fits all three.
   */
  @NonNull
  public final CollapsingHeaderBinding appBarContainer;

  @NonNull
  public final LoadingFrameBinding loading;

  @NonNull
  public final SimpleFormBinding mainViewContainer;

  /**
   * The scroll view is accepted but stored in no field.
   */
  public FragmentNetworkConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionDefault, @NonNull MaterialButton actionNext,
      @NonNull CollapsingHeaderBinding appBarContainer, @NonNull LoadingFrameBinding loading,
      @NonNull SimpleFormBinding mainViewContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.actionDefault = actionDefault;
    this.actionNext = actionNext;
    this.appBarContainer = appBarContainer;
    this.loading = loading;
    this.mainViewContainer = mainViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * The lookups run action_default, action_next, app_bar_container, loading,
     * main_view_container, scroll_view, and the earliest missing one is the id reported.
     */
    @NonNull
    public static FragmentNetworkConfigBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Breaking out of this block leads straight to the throw, with id set to the failed
        // lookup.
        missingId: {
            id = R.id.action_default;
            MaterialButton actionDefaultView = rootView.findViewById(id);
            if (actionDefaultView == null) {
                break missingId;
            }
            id = R.id.action_next;
            MaterialButton actionNextView = rootView.findViewById(id);
            if (actionNextView == null) {
                break missingId;
            }
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // The header section is bound before the loading lookup, so an exception from its bind
            // comes ahead of any later missing id.
            CollapsingHeaderBinding appBarContainerViewBinding = CollapsingHeaderBinding.bind(appBarContainerView);
            id = R.id.loading;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The loading view is passed as both arguments, so both refer to the same FrameLayout;
            // a loading view of any other type throws ClassCastException here.
            LoadingFrameBinding loadingViewBinding = new LoadingFrameBinding((FrameLayout) loadingView, (FrameLayout) loadingView);
            id = R.id.main_view_container;
            View mainViewContainerView = rootView.findViewById(id);
            if (mainViewContainerView == null) {
                break missingId;
            }
            // The form section is bound from its container before the scroll view is checked.
            SimpleFormBinding mainViewContainerViewBinding = SimpleFormBinding.bind(mainViewContainerView);
            // The scroll view must exist for bind to succeed, even though no field keeps it.
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new FragmentNetworkConfigBinding((ConstraintLayout) rootView, actionDefaultView, actionNextView, appBarContainerViewBinding, loadingViewBinding, mainViewContainerViewBinding, scrollViewView);
        }
        // getResourceName gives the package:type/name form of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
