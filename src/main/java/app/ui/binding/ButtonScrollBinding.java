package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Layout with two buttons, a collapsing header, a form section and a loading section, rooted in a
 * ConstraintLayout.
 */
public final class ButtonScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * This header type is also used by InformativeOptionBinding and DetailScrollBinding, so code
   * written for one header fits all three.
   */
  @NonNull
  public final CollapsingHeaderBinding headerSection;

  @NonNull
  public final LoadingFrameBinding loadingSection;

  @NonNull
  public final SimpleFormBinding scrollSection;

  public ButtonScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull CollapsingHeaderBinding headerSection, @NonNull LoadingFrameBinding loadingSection,
      @NonNull SimpleFormBinding scrollSection, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.headerSection = headerSection;
    this.loadingSection = loadingSection;
    this.scrollSection = scrollSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
