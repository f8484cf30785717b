package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Scrollable screen with one action button, a collapsing title, detail sections and a loading
 * section, rooted in a CoordinatorLayout.
 */
public final class ScrollableActionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CollapsingTitleBinding appBarSection;

  /**
   * Holds the view passed in as headingView. This class has no separate heading field.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final DetailSectionsBinding scrollSection;

  /**
   * A nested LoadingFrameBinding. Its rootView and loadingView fields give the loading frame.
   */
  @NonNull
  public final LoadingFrameBinding loadingSection;

  public ScrollableActionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull CollapsingTitleBinding appBarSection,
      @NonNull CoordinatorLayout coordinatorView, @NonNull TextView headingView,
      @NonNull TextView subtitleView, @NonNull NestedScrollView scrollsView,
      @NonNull DetailSectionsBinding scrollSection, @NonNull LoadingFrameBinding loadingSection) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarSection = appBarSection;
    this.titleView = headingView;
    this.scrollSection = scrollSection;
    this.loadingSection = loadingSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
