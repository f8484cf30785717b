package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;

/**
 * Message screen with a Lottie animation, an image, title and detail texts and two buttons, rooted
 * in a ConstraintLayout.
 */
public final class AnimatedMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView detailHighlightView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  public AnimatedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull LottieAnimationView animationView, @NonNull TextView detailView,
      @NonNull TextView detailHighlightView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.animationView = animationView;
    this.detailView = detailView;
    this.detailHighlightView = detailHighlightView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up eight views in rootView and its descendants. The first one missing stops the search
   * with a NullPointerException that names its id.
   */
  @NonNull
  public static AnimatedMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order sets which id is reported when several are missing: the earliest one in this
    // block.
    missingId: {
      id = R.id.action_primary;
      MaterialButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.action_secondary;
      MaterialButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.detail_highlight;
      TextView detailHighlightView = rootView.findViewById(id);
      if (detailHighlightView == null) {
        break missingId;
      }

      // The guideline must be found like the other views, or bind fails.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even though every
      // lookup succeeded.
      return new AnimatedMessageBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, animationView, detailView, detailHighlightView, guideline, imageView,
          titleView);
    }
    // Throws Resources.NotFoundException instead if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
