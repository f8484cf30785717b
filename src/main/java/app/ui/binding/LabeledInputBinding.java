/*
 * Bundles a LinearLayout root with a label, an input container, the input field and a nested
 * InputRowBinding for an included row. There is no bind method; the constructor stores each given
 * view in the matching field and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;

public final class LabeledInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final InputRowBinding rowSection;

  @NonNull
  public final SimpleEditText inputView;

  public LabeledInputBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
      @NonNull LinearLayout inputContainer, @NonNull InputRowBinding rowSection,
      @NonNull SimpleEditText inputView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.inputContainer = inputContainer;
    this.rowSection = rowSection;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
