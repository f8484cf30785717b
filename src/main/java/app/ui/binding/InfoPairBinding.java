package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.base.info.InfoView;

/**
 * The root is itself the first InfoView of the pair, and secondInfoView is the other.
 */
public final class InfoPairBinding implements ViewBinding {
  @NonNull
  public final InfoView rootView;

  @NonNull
  public final InfoView secondInfoView;

  public InfoPairBinding(@NonNull InfoView rootView, @NonNull InfoView secondInfoView) {
    this.rootView = rootView;
    this.secondInfoView = secondInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
