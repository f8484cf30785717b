/*
 * Holds a FrameLayout root, a nested LoadingFrameBinding used as the footer section and an
 * InfoView; the constructor only stores the references it is given, and getRoot() returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.base.info.InfoView;

public final class InfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LoadingFrameBinding footerSection;
    @NonNull
    public final InfoView infoView;

    public InfoBinding(@NonNull FrameLayout rootView0,
                       @NonNull LoadingFrameBinding footerSection,
                       @NonNull InfoView infoView) {
        this.rootView = rootView0;
        this.footerSection = footerSection;
        this.infoView = infoView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
