package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;

/**
 * Two SimpleEditText inputs, a label and a ChipGroup with three chips, rooted in a LinearLayout.
 */
public final class InputChipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleEditText firstInput;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final SimpleEditText secondInput;

  /**
   * Each chip has its own field next to chipGroup, so code reaches a chip directly instead of
   * searching the group by id.
   */
  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Chip chipThree;

  /**
   * chipGroup is a separate field from the three chips.
   */
  @NonNull
  public final ChipGroup chipGroup;

  public InputChipsBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull SimpleEditText firstInput, @NonNull TextView labelView,
      @NonNull SimpleEditText secondInput, @NonNull TextView detailView, @NonNull Chip chipOne,
      @NonNull Chip chipTwo, @NonNull Chip chipThree, @NonNull ChipGroup chipGroup,
      @NonNull TextView amountOneInput, @NonNull TextView amountTwoInput,
      @NonNull TextView amountThreeInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.labelView = labelView;
    this.secondInput = secondInput;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
