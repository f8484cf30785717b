/*
 * Looks up the views of one CoordinatorLayout screen and holds them in a single binding object.
 * bind is the entry point: it checks five ids in a fixed order, wraps the app bar container in a
 * nested CollapsingTitleBinding as soon as that view is found, and builds the binding only after
 * every lookup succeeds. The first lookup that returns null ends the walk with an exception naming
 * that id.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;
import app.ui.binding.CollapsingTitleBinding;
import io.calvinor.smartwallet.R;

/**
 * Screen binding with a collapsing title app bar section and a SectionConfirmationView, rooted in
 * a CoordinatorLayout.
 */
public final class FragmentLiquidityDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingTitleBinding appBarContainer;

  @NonNull
  public final SectionConfirmationView feesSection;

  /**
   * infoButton is taken from the infoButton argument, not from headingView or subtitleView.
   */
  @NonNull
  public final TextView infoButton;

  public FragmentLiquidityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingTitleBinding appBarContainer, @NonNull TextView headingView,
      @NonNull TextView subtitleView, @NonNull SectionConfirmationView feesSection,
      @NonNull TextView infoButton) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.feesSection = feesSection;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * findViewById searches rootView and all its descendants, and rootView itself can match an id.
     */
    @NonNull
    public static FragmentLiquidityDetailBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Every break out of this labeled block skips the return and reaches the throw, with id
        // still holding the id whose lookup failed.
        missingId: {
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // The nested binding is made before the heading lookup, so anything its bind throws
            // surfaces ahead of a later missing id.
            CollapsingTitleBinding appBarContainerViewBinding = CollapsingTitleBinding.bind(appBarContainerView);
            id = R.id.heading;
            TextView headingView = rootView.findViewById(id);
            if (headingView == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.fees_section;
            SectionConfirmationView feesSectionView = rootView.findViewById(id);
            if (feesSectionView == null) {
                break missingId;
            }
            id = R.id.info_button;
            TextView infoButtonView = rootView.findViewById(id);
            if (infoButtonView == null) {
                break missingId;
            }
            // The cast needs the layout root to be a CoordinatorLayout; any other root type ends
            // in ClassCastException instead of the missing-view message.
            return new FragmentLiquidityDetailBinding((CoordinatorLayout) rootView, appBarContainerViewBinding, headingView, subtitleView, feesSectionView, infoButtonView);
        }
        // getResourceName turns the failed id into package:type/name text for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
