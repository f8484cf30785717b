/*
 * Gives typed access to an input form under a LinearLayout root: a slippage input with its error
 * text, a timeout input, and three slippage chips inside a chip group. The static bind method
 * looks up twelve ids under the root in a fixed order. It breaks out of a labeled block at the
 * first absent id and throws with that id's resource name. When all are present it passes the
 * views by position to the constructor, which keeps the inputs, error text, chips and group in
 * fields. getRoot returns the LinearLayout root.
 */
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
import io.calvinor.smartwallet.R;

public final class InputChipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleEditText inputSlippage;

  @NonNull
  public final TextView inputSlippageError;

  @NonNull
  public final SimpleEditText inputTimeout;

  /**
   * Each chip has its own field next to slippageOptions, so code reaches a chip directly instead of
   * searching the group by id.
   */
  @NonNull
  public final Chip slippageOption1;

  @NonNull
  public final Chip slippageOption2;

  @NonNull
  public final Chip slippageOption3;

  /**
   * slippageOptions is a separate field from the three chips.
   */
  @NonNull
  public final ChipGroup slippageOptions;

  /**
   * Arguments are matched by position only: bind passes the timeout title view as detailView and
   * the three option labels as amountOneInput, amountTwoInput and amountThreeInput.
   */
  public InputChipsBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull SimpleEditText inputSlippage, @NonNull TextView inputSlippageError,
      @NonNull SimpleEditText inputTimeout, @NonNull TextView detailView, @NonNull Chip slippageOption1,
      @NonNull Chip slippageOption2, @NonNull Chip slippageOption3, @NonNull ChipGroup slippageOptions,
      @NonNull TextView amountOneInput, @NonNull TextView amountTwoInput,
      @NonNull TextView amountThreeInput) {
    this.rootView = rootView;
    this.inputSlippage = inputSlippage;
    this.inputSlippageError = inputSlippageError;
    this.inputTimeout = inputTimeout;
    this.slippageOption1 = slippageOption1;
    this.slippageOption2 = slippageOption2;
    this.slippageOption3 = slippageOption3;
    this.slippageOptions = slippageOptions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Every one of the twelve lookups is required: the guideline, the timeout title and the three
     * option labels must also exist under the root, or bind throws.
     */
    @NonNull
    public static InputChipsBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            // A Guideline is a ConstraintLayout helper view, so this lookup succeeds only if the
            // inflated layout has one with this id somewhere under the LinearLayout root.
            id = R.id.guideline;
            Guideline guidelineView = rootView.findViewById(id);
            if (guidelineView == null) {
                break missingId;
            }
            id = R.id.input_slippage;
            SimpleEditText inputSlippageView = rootView.findViewById(id);
            if (inputSlippageView == null) {
                break missingId;
            }
            id = R.id.input_slippage_error;
            TextView inputSlippageErrorView = rootView.findViewById(id);
            if (inputSlippageErrorView == null) {
                break missingId;
            }
            id = R.id.input_timeout;
            SimpleEditText inputTimeoutView = rootView.findViewById(id);
            if (inputTimeoutView == null) {
                break missingId;
            }
            id = R.id.timeout_title;
            TextView timeoutTitleView = rootView.findViewById(id);
            if (timeoutTitleView == null) {
                break missingId;
            }
            // The three chips are checked before their group, so if both a chip and the group are
            // missing, the message names the chip.
            id = R.id.slippage_option1;
            Chip slippageOption1View = rootView.findViewById(id);
            if (slippageOption1View == null) {
                break missingId;
            }
            id = R.id.slippage_option2;
            Chip slippageOption2View = rootView.findViewById(id);
            if (slippageOption2View == null) {
                break missingId;
            }
            id = R.id.slippage_option3;
            Chip slippageOption3View = rootView.findViewById(id);
            if (slippageOption3View == null) {
                break missingId;
            }
            id = R.id.slippage_options;
            ChipGroup slippageOptionsView = rootView.findViewById(id);
            if (slippageOptionsView == null) {
                break missingId;
            }
            id = R.id.slippage_option1_label;
            TextView slippageOption1LabelView = rootView.findViewById(id);
            if (slippageOption1LabelView == null) {
                break missingId;
            }
            id = R.id.slippage_option2_label;
            TextView slippageOption2LabelView = rootView.findViewById(id);
            if (slippageOption2LabelView == null) {
                break missingId;
            }
            id = R.id.slippage_option3_label;
            TextView slippageOption3LabelView = rootView.findViewById(id);
            if (slippageOption3LabelView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all lookups succeed; a root of another
            // type throws ClassCastException here rather than the missing-view exception.
            return new InputChipsBinding((LinearLayout) rootView, guidelineView, inputSlippageView, inputSlippageErrorView, inputTimeoutView, timeoutTitleView, slippageOption1View, slippageOption2View, slippageOption3View, slippageOptionsView, slippageOption1LabelView, slippageOption2LabelView, slippageOption3LabelView);
        }
        // Only reached by a break, with id holding the first absent id; for example, if
        // input_timeout is the first missing view, the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
