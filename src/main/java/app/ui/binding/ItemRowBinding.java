package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding with title, value and label text views under a LinearLayout root.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  public ItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView valueView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.labelView = labelView;
  }

  /**
   * Returns the LinearLayout root, the view to add to a list or parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
