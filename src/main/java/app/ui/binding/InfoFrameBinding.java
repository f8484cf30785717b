package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.base.info.InfoView;

/**
 * A FrameLayout holding an InfoView and an included content layout exposed as contentBinding.
 * References are stored as given.
 */
public final class InfoFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ExchangeAmountListener contentBinding;

    @NonNull
    public final InfoView infoView;

    public InfoFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull ExchangeAmountListener contentBinding,
            @NonNull InfoView infoView
    ) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.infoView = infoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
