/*
 * Groups a ConstraintLayout root, a NestedScrollView and nested bindings for the header, the
 * action button frame and an input form, so one object reaches a composed screen. It is built only
 * through its constructor, which stores what it is given without lookups or checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CollapsingHeaderBinding headerBinding;

    @NonNull
    public final ActionFrameBinding actionBinding;

    @NonNull
    public final InputFormBinding footerBinding;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * header is stored as headerBinding and inputFormBinding as footerBinding. Each nested binding
     * keeps its own root, reachable through its getRoot.
     */
    public ScrollBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CollapsingHeaderBinding header,
            @NonNull ActionFrameBinding actionBinding,
            @NonNull ExchangeAmountListener contentBinding,
            @NonNull InputFormBinding inputFormBinding,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.headerBinding = header;
        this.actionBinding = actionBinding;
        this.footerBinding = inputFormBinding;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
