package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.InformativeOptionView;

/**
 * Screen binding whose summary and info sections are nested bindings, not views. Their views are
 * reached through each section's own fields.
 */
public final class InformativeOptionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingHeaderBinding summarySection;

  @NonNull
  public final InformativeOptionView optionView;

  @NonNull
  public final HeaderRowBinding infoSection;

  public InformativeOptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingHeaderBinding summarySection,
      @NonNull InformativeOptionView optionView, @NonNull HeaderRowBinding infoSection) {
    this.rootView = rootView;
    this.summarySection = summarySection;
    this.optionView = optionView;
    this.infoSection = infoSection;
  }

  /**
   * Returns the CoordinatorLayout root, the view to attach to a parent or set as content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
