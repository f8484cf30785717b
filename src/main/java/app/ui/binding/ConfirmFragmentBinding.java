package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a confirm screen, and getRoot() returns the root ConstraintLayout.
 */
public final class ConfirmFragmentBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CollapsingTitleBinding headerSection;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout balanceContainer;
    @NonNull
    public final NextFrameBinding balanceSection;
    @NonNull
    public final PinBinding pinSection;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The ConstraintLayout passed fourth is stored as balanceContainer, and the NextFrameBinding
     * passed fifth is stored as balanceSection. Root and container share a type, so swapping them
     * compiles.
     */
    public ConfirmFragmentBinding(@NonNull ConstraintLayout rootView0,
                                  @NonNull MaterialButton actionButton,
                                  @NonNull CollapsingTitleBinding headerSection,
                                  @NonNull ConstraintLayout balanceSection0,
                                  @NonNull NextFrameBinding nextFrameBinding,
                                  @NonNull PinBinding pinSection,
                                  @NonNull NestedScrollView scrollView) {
        this.rootView = rootView0;
        this.actionButton = actionButton;
        this.headerSection = headerSection;
        this.balanceContainer = balanceSection0;
        this.balanceSection = nextFrameBinding;
        this.pinSection = pinSection;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
