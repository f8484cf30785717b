/*
 * Holds the info screen's root InfoView and a second InfoView inside it, found by bind from an
 * inflated view. bind looks up second_info_view and returns the binding when it is there;
 * otherwise it throws a NullPointerException naming that id.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.base.info.InfoView;
import io.calvinor.smartwallet.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  public final InfoView rootView;

  @NonNull
  public final InfoView secondInfoView;

  public FragmentInfoBinding(@NonNull InfoView rootView, @NonNull InfoView secondInfoView) {
    this.rootView = rootView;
    this.secondInfoView = secondInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.second_info_view;
            InfoView secondInfoViewView = rootView.findViewById(id);
            if (secondInfoViewView == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so it must itself be an InfoView or the cast
            // throws.
            return new FragmentInfoBinding((InfoView) rootView, secondInfoViewView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
