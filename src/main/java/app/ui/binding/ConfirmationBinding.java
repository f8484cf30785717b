package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Confirmation layout with two amount sections, each a nested AmountInputBinding2, along with a
 * primary and a secondary button.
 */
public final class ConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  /**
   * This is a nested binding. Its maxButton, exchangeView and amountInput are reached through it,
   * not through this class.
   */
  @NonNull
  public final AmountInputBinding2 amountSection;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * This section has the same binding type as amountSection, so the same code can fill either one.
   */
  @NonNull
  public final AmountInputBinding2 secondarySection;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView secondaryValue;

  @NonNull
  public final MaterialButton secondaryButton;

  public ConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull View divider, @NonNull TextView titleView,
      @NonNull AmountInputBinding2 amountSection, @NonNull TextView detailView,
      @NonNull TextView labelView, @NonNull TextView feeView,
      @NonNull MaterialButton primaryButton, @NonNull Guideline guideline,
      @NonNull AmountInputBinding2 secondarySection,
      @NonNull TextView secondaryLabel, @NonNull TextView secondaryValue,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.divider = divider;
    this.titleView = titleView;
    this.amountSection = amountSection;
    this.detailView = detailView;
    this.labelView = labelView;
    this.feeView = feeView;
    this.primaryButton = primaryButton;
    this.secondarySection = secondarySection;
    this.secondaryLabel = secondaryLabel;
    this.secondaryValue = secondaryValue;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
