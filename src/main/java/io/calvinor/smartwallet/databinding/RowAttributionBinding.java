/*
 * Binds one attribution row. bind finds an icon and three text views under a LinearLayout root,
 * and inflate creates the row from R.layout.row_attribution and then calls bind. The constructor
 * keeps the root and the three texts and drops the icon. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Row binding with title, value and label text views under a LinearLayout root.
 */
public final class RowAttributionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attributionDescription;

  @NonNull
  public final TextView attributionName;

  @NonNull
  public final TextView attributionUrl;

  /**
   * iconView is required but not stored. The three TextViews share a type, so the compiler does
   * not check their order.
   */
  public RowAttributionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView attributionDescription, @NonNull TextView attributionName, @NonNull TextView attributionUrl) {
    this.rootView = rootView;
    this.attributionDescription = attributionDescription;
    this.attributionName = attributionName;
    this.attributionUrl = attributionUrl;
  }

  /**
   * Returns the LinearLayout root, the view to add to a list or parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static RowAttributionBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Only a break reaches the throw below; a complete pass returns inside the block.
        missingId: {
            // The icon is looked up first and must exist, even though the binding keeps no
            // reference to it.
            id = R.id.attribution_icon;
            ImageView attributionIconView = rootView.findViewById(id);
            if (attributionIconView == null) {
                break missingId;
            }
            id = R.id.attribution_description;
            TextView attributionDescriptionView = rootView.findViewById(id);
            if (attributionDescriptionView == null) {
                break missingId;
            }
            id = R.id.attribution_name;
            TextView attributionNameView = rootView.findViewById(id);
            if (attributionNameView == null) {
                break missingId;
            }
            id = R.id.attribution_url;
            TextView attributionUrlView = rootView.findViewById(id);
            if (attributionUrlView == null) {
                break missingId;
            }
            return new RowAttributionBinding((LinearLayout) rootView, attributionIconView, attributionDescriptionView, attributionNameView, attributionUrlView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RowAttributionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAttributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes the parent only supply layout params and returns the
        // row itself, so bind searches the row and not the parent.
        View root = inflater.inflate(R.layout.row_attribution, parent, false);
        if (attachToParent) {
            // The row is attached only after inflation, when requested, so root still points at
            // the row for the bind call.
            parent.addView(root);
        }
        return bind(root);
    }
}
