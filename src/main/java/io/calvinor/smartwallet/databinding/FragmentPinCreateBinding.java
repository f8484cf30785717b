/*
 * Binds the PIN-creation layout. bind looks up its view ids in a fixed order under the given root
 * and wraps each included container in its own sub-binding. It then either returns a complete
 * binding or throws, naming the first id it could not find. Callers reach the sub-bindings and the
 * detail text through the public fields, and getRoot returns the same root that was bound.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.R;
import app.ui.binding.CollapsingTitleBinding;
import app.ui.binding.LoadingFrameBinding;
import app.ui.binding.NextFrameBinding;
import app.ui.binding.PinBinding;

public final class FragmentPinCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CollapsingTitleBinding appBarContainer;

  @NonNull
  public final NextFrameBinding buttonContainer;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final LoadingFrameBinding loading;

  @NonNull
  public final PinBinding pinContainer;

  public FragmentPinCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingTitleBinding appBarContainer, @NonNull NextFrameBinding buttonContainer,
      @NonNull TextView detailView, @NonNull LoadingFrameBinding loading,
      @NonNull PinBinding pinContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.buttonContainer = buttonContainer;
    this.detailView = detailView;
    this.loading = loading;
    this.pinContainer = pinContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById also matches the root itself. The root is cast to ConstraintLayout only after
   * every lookup succeeds, so a root of another type fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public static FragmentPinCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_container;
      View appBarContainer = rootView.findViewById(id);
      if (appBarContainer == null) {
        break missingId;
      }
      // Each container is wrapped as soon as it is found, so anything its own bind throws surfaces
      // before the later ids are looked up.
      CollapsingTitleBinding appBarSection = CollapsingTitleBinding.bind(appBarContainer);

      id = R.id.button_container;
      View buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }
      NextFrameBinding buttonSection = NextFrameBinding.bind(buttonContainer);

      id = R.id.detail;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The same view is passed as both constructor arguments and cast to FrameLayout each time,
      // so a view of another type at R.id.loading throws ClassCastException.
      LoadingFrameBinding loadingSection = new LoadingFrameBinding((FrameLayout) loading,
          (FrameLayout) loading);

      id = R.id.pin_container;
      View pinContainer = rootView.findViewById(id);
      if (pinContainer == null) {
        break missingId;
      }
      PinBinding pinSection = PinBinding.bind(pinContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentPinCreateBinding((ConstraintLayout) rootView, appBarSection, buttonSection,
          detailView, loadingSection, pinSection, scrollView);
    }
    // This is reached only through a break, with id still holding the failed lookup; if
    // button_container were absent, the message would end in a name of the form
    // package:id/button_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
