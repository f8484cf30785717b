/*
 * Binds the seed phrase onboarding screen under a CoordinatorLayout root: a collapsing header
 * section, a next-button section, a header section for the main content, a detail container, a
 * scroll view and a timer tag text. bind checks six ids in order and wraps three containers in
 * nested bindings as it goes, each built right after its view is found. Any id not found stops the
 * walk and throws with its resource name. The constructor receives all six pieces plus the root
 * but keeps only five of the seven.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.CollapsingHeaderBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.NextFrameBinding;
import io.calvinor.smartwallet.R;

/**
 * Detail screen with a collapsing header, a next-button section and a header detail section,
 * rooted in a CoordinatorLayout.
 */
public final class FragmentOnboardingSeedPhraseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingHeaderBinding appBarContainer;

  /**
   * This has the same NextFrameBinding type that PinScreenBinding binds from its button_container.
   */
  @NonNull
  public final NextFrameBinding buttonContainer;

  @NonNull
  public final HeaderBinding mainViewContainer;

  @NonNull
  public final TextView timerTag;

  /**
   * The seventh parameter, named feeView, is what timerTag holds; bind passes the timer_tag view
   * in that position.
   */
  public FragmentOnboardingSeedPhraseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingHeaderBinding appBarContainer, @NonNull NextFrameBinding buttonContainer,
      @NonNull CoordinatorLayout detailContainer, @NonNull HeaderBinding mainViewContainer,
      @NonNull NestedScrollView contentView, @NonNull TextView feeView) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.buttonContainer = buttonContainer;
    this.mainViewContainer = mainViewContainer;
    this.timerTag = feeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Checks app_bar_container, button_container, detail_container, main_view_container,
     * scroll_view, timer_tag in that order.
     */
    @NonNull
    public static FragmentOnboardingSeedPhraseBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break ends this block and reaches the throw with id still set to the lookup that
        // failed.
        missingId: {
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // The header section is bound from its container before button_container is looked up.
            CollapsingHeaderBinding appBarContainerViewBinding = CollapsingHeaderBinding.bind(appBarContainerView);
            id = R.id.button_container;
            View buttonContainerView = rootView.findViewById(id);
            if (buttonContainerView == null) {
                break missingId;
            }
            // The button section is bound here, before the detail container lookup runs.
            NextFrameBinding buttonContainerViewBinding = NextFrameBinding.bind(buttonContainerView);
            // detail_container is typed as a CoordinatorLayout, so the view with that id must be
            // one.
            id = R.id.detail_container;
            CoordinatorLayout detailContainerView = rootView.findViewById(id);
            if (detailContainerView == null) {
                break missingId;
            }
            id = R.id.main_view_container;
            View mainViewContainerView = rootView.findViewById(id);
            if (mainViewContainerView == null) {
                break missingId;
            }
            // The main content is bound as a HeaderBinding before the scroll view and timer tag
            // are checked.
            HeaderBinding mainViewContainerViewBinding = HeaderBinding.bind(mainViewContainerView);
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            id = R.id.timer_tag;
            TextView timerTagView = rootView.findViewById(id);
            if (timerTagView == null) {
                break missingId;
            }
            // The root is cast to CoordinatorLayout here, and any other root type throws
            // ClassCastException.
            return new FragmentOnboardingSeedPhraseBinding((CoordinatorLayout) rootView, appBarContainerViewBinding, buttonContainerViewBinding, detailContainerView, mainViewContainerViewBinding, scrollViewView, timerTagView);
        }
        // The exception message carries the failed id's package:type/name text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
