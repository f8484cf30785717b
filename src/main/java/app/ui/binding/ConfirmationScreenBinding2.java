package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;

/**
 * Screen binding with a collapsing title app bar section and a SectionConfirmationView, rooted in
 * a CoordinatorLayout.
 */
public final class ConfirmationScreenBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingTitleBinding appBarSection;

  @NonNull
  public final SectionConfirmationView confirmationView;

  /**
   * titleView is taken from the titleView argument, not from headingView or subtitleView.
   */
  @NonNull
  public final TextView titleView;

  public ConfirmationScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingTitleBinding appBarSection, @NonNull TextView headingView,
      @NonNull TextView subtitleView, @NonNull SectionConfirmationView confirmationView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appBarSection = appBarSection;
    this.confirmationView = confirmationView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
