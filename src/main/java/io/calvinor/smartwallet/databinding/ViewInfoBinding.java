/*
 * Binds an information screen laid out in a ConstraintLayout: a title, detail texts, an image, a
 * Lottie animation and two action buttons. bind looks up eight ids in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the bound root.
 */
package io.calvinor.smartwallet.databinding;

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

public final class ViewInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionPrimary;

  @NonNull
  public final MaterialButton actionSecondary;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView detailHighlightView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  public ViewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionPrimary, @NonNull MaterialButton actionSecondary,
      @NonNull LottieAnimationView animationView, @NonNull TextView detail,
      @NonNull TextView detailHighlightView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionPrimary = actionPrimary;
    this.actionSecondary = actionSecondary;
    this.animationView = animationView;
    this.detail = detail;
    this.detailHighlightView = detailHighlightView;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_primary;
      // The order of these lookups decides which name the error reports when several ids are
      // absent. For example, with both action_secondary and title missing, id is still
      // R.id.action_secondary when the break jumps out.
      MaterialButton actionPrimary = rootView.findViewById(id);
      if (actionPrimary == null) {
        break missingId;
      }

      id = R.id.action_secondary;
      MaterialButton actionSecondary = rootView.findViewById(id);
      if (actionSecondary == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_highlight;
      TextView detailHighlightView = rootView.findViewById(id);
      if (detailHighlightView == null) {
        break missingId;
      }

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
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewInfoBinding((ConstraintLayout) rootView, actionPrimary,
          actionSecondary, animationView, detail, detailHighlightView, guideline, imageView,
          title);
    }
    // getResourceName turns the stored id into a package:type/entry string, so the exception names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
