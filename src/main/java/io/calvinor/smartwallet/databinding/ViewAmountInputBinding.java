/*
 * Binds an amount entry layout made of a max button, an exchange text and a custom amount field
 * under a ConstraintLayout root. bind finds the three views in order and throws naming the first
 * absent id. Otherwise it casts the root and passes the views to the constructor, which stores
 * them in fields.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.amount.AmountEditText;

public final class ViewAmountInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionEnterMax;

  @NonNull
  public final TextView amountExchange;

  @NonNull
  public final AmountEditText amountInput;

  /**
   * maxButton and exchangeView are stored under different names, as actionEnterMax and
   * amountExchange.
   */
  public ViewAmountInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton maxButton, @NonNull TextView exchangeView,
      @NonNull AmountEditText amountInput) {
    this.rootView = rootView;
    this.actionEnterMax = maxButton;
    this.amountExchange = exchangeView;
    this.amountInput = amountInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_enter_max;
      MaterialButton maxButton = rootView.findViewById(id);
      if (maxButton == null) {
        break missingId;
      }

      id = R.id.amount_exchange;
      TextView exchangeView = rootView.findViewById(id);
      if (exchangeView == null) {
        break missingId;
      }

      id = R.id.amount_input;
      AmountEditText amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      return new ViewAmountInputBinding((ConstraintLayout) rootView, maxButton, exchangeView,
          amountInput);
    }
    // The String missingId does not clash with the block label missingId, since Java keeps labels
    // and local variables in separate namespaces; the id is resolved to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
