/*
 * Groups typed references to a CoordinatorLayout root, a content container, two text views and
 * four nested bindings for included sections: app bar, action buttons, fee sections and loading
 * overlay. There is no bind method, so whoever constructs it must supply every view already found,
 * and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FeeScrollBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingTitleBinding appBarContainer;

  @NonNull
  public final ActionFrameBinding buttonContainer;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConfirmationSectionsBinding feeSection;

  @NonNull
  public final LoadingFrameBinding loadingSection;

  /**
   * Arguments map to fields by position, not by name: headingView is stored in the recipient
   * field.
   */
  public FeeScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingTitleBinding appBarContainer, @NonNull ActionFrameBinding buttonContainer,
      @NonNull CoordinatorLayout contentContainer, @NonNull TextView headingView,
      @NonNull TextView subtitleView, @NonNull NestedScrollView scrollView,
      @NonNull ConfirmationSectionsBinding feeSection, @NonNull LoadingFrameBinding loadingSection) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.recipient = headingView;
    this.subtitleView = subtitleView;
    this.feeSection = feeSection;
    this.loadingSection = loadingSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
