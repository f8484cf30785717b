package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Detail screen with a collapsing header, a next-button section and a header detail section,
 * rooted in a CoordinatorLayout.
 */
public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingHeaderBinding headerSection;

  /**
   * This has the same NextFrameBinding type that PinScreenBinding binds from its button_container.
   */
  @NonNull
  public final NextFrameBinding buttonSection;

  @NonNull
  public final HeaderBinding detailSection;

  @NonNull
  public final TextView titleView;

  public DetailScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingHeaderBinding headerSection, @NonNull NextFrameBinding buttonSection,
      @NonNull CoordinatorLayout detailContainer, @NonNull HeaderBinding detailSection,
      @NonNull NestedScrollView contentView, @NonNull TextView feeView) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.buttonSection = buttonSection;
    this.detailSection = detailSection;
    this.titleView = feeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
