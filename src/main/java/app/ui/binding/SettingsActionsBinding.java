package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one settings screen with back and next actions, rooted at a
 * CoordinatorLayout. Included layouts are exposed as their own bindings (header, content, input),
 * not as flattened views.
 */
public final class SettingsActionsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final CollapsingHeaderBinding headerBinding;

    @NonNull
    public final ExchangeAmountListener contentBinding;

    @NonNull
    public final MnemonicInputBinding inputBinding;

    /**
     * Arguments are stored as given, with no checks or copies.
     */
    public SettingsActionsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton backButton,
            @NonNull MaterialButton nextButton,
            @NonNull CollapsingHeaderBinding headerBinding,
            @NonNull ExchangeAmountListener contentBinding,
            @NonNull MnemonicInputBinding inputBinding,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.inputBinding = inputBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
