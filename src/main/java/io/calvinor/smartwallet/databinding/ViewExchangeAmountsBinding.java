/*
 * Binds the exchange-amounts layout to typed fields. bind looks up thirteen views by id under the
 * given root. It wraps the two amount sections with ViewAmountInputBinding.bind and passes
 * everything, with the root cast to ConstraintLayout, to the constructor. The first id not found
 * stops the lookups and is reported by resource name in a NullPointerException. The constructor
 * keeps every view except the guideline in a public final field, and getRoot hands back the stored
 * root.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;

/**
 * Confirmation layout with two amount sections, each a nested ViewAmountInputBinding, along with a
 * primary and a secondary button.
 */
public final class ViewExchangeAmountsBinding implements ViewBinding {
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
  public final TextView exchangeRate;

  /**
   * This is a nested binding. Its maxButton, exchangeView and amountInput are reached through it,
   * not through this class.
   */
  @NonNull
  public final ViewAmountInputBinding fromAmount;

  @NonNull
  public final TextView fromBalance;

  @NonNull
  public final TextView fromError;

  @NonNull
  public final TextView fromToken;

  @NonNull
  public final MaterialButton actionInfo;

  /**
   * This section has the same binding type as fromAmount, so the same code can fill either one.
   */
  @NonNull
  public final ViewAmountInputBinding toAmount;

  @NonNull
  public final TextView toError;

  @NonNull
  public final TextView toToken;

  @NonNull
  public final MaterialButton actionSwap;

  /**
   * Arguments are stored by position, not by name: titleView becomes exchangeRate, amountSection
   * fromAmount, detailView fromBalance, labelView fromError, feeView fromToken, primaryButton
   * actionInfo, secondarySection toAmount, secondaryLabel toError, secondaryValue toToken and
   * secondaryButton actionSwap. The guideline argument is accepted but not kept.
   */
  public ViewExchangeAmountsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull View divider, @NonNull TextView titleView,
      @NonNull ViewAmountInputBinding amountSection, @NonNull TextView detailView,
      @NonNull TextView labelView, @NonNull TextView feeView,
      @NonNull MaterialButton primaryButton, @NonNull Guideline guideline,
      @NonNull ViewAmountInputBinding secondarySection,
      @NonNull TextView secondaryLabel, @NonNull TextView secondaryValue,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.divider = divider;
    this.exchangeRate = titleView;
    this.fromAmount = amountSection;
    this.fromBalance = detailView;
    this.fromError = labelView;
    this.fromToken = feeView;
    this.actionInfo = primaryButton;
    this.toAmount = secondarySection;
    this.toError = secondaryLabel;
    this.toToken = secondaryValue;
    this.actionSwap = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExchangeAmountsBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup breaks out of this labeled block straight to the throw below. Reaching the
    // return means all thirteen views were found. When several are missing, the one reported is
    // the earliest in this order, starting with icon.
    missingId: {
      id = R.id.icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.exchange_rate;
      TextView exchangeRate = rootView.findViewById(id);
      if (exchangeRate == null) {
        break missingId;
      }
      id = R.id.from_amount;
      // Kept as a plain View here. It becomes a ViewAmountInputBinding only after every lookup has
      // passed.
      View fromAmount = rootView.findViewById(id);
      if (fromAmount == null) {
        break missingId;
      }
      id = R.id.from_balance;
      TextView fromBalance = rootView.findViewById(id);
      if (fromBalance == null) {
        break missingId;
      }
      id = R.id.from_error;
      TextView fromError = rootView.findViewById(id);
      if (fromError == null) {
        break missingId;
      }
      id = R.id.from_token;
      TextView fromToken = rootView.findViewById(id);
      if (fromToken == null) {
        break missingId;
      }
      id = R.id.action_info;
      MaterialButton actionInfo = rootView.findViewById(id);
      if (actionInfo == null) {
        break missingId;
      }
      id = R.id.guideline;
      // The guideline is required: a missing one ends bind, even though the constructor does not
      // store it.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.to_amount;
      View toAmount = rootView.findViewById(id);
      if (toAmount == null) {
        break missingId;
      }
      id = R.id.to_error;
      TextView toError = rootView.findViewById(id);
      if (toError == null) {
        break missingId;
      }
      id = R.id.to_token;
      TextView toToken = rootView.findViewById(id);
      if (toToken == null) {
        break missingId;
      }
      id = R.id.action_swap;
      MaterialButton actionSwap = rootView.findViewById(id);
      if (actionSwap == null) {
        break missingId;
      }
      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // every lookup succeeded. Both sections go through the same ViewAmountInputBinding.bind,
      // from_amount first, then to_amount.
      return new ViewExchangeAmountsBinding((ConstraintLayout) rootView, iconView, divider,
          exchangeRate, ViewAmountInputBinding.bind(fromAmount), fromBalance, fromError, fromToken,
          actionInfo, guideline, ViewAmountInputBinding.bind(toAmount), toError, toToken,
          actionSwap);
    }
    // Reached only through a break. getResourceName gives the name in package:type/entry form and
    // throws Resources.NotFoundException for an id that has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
