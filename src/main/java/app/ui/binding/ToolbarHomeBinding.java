package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View holder for a home screen with a collapsing app bar, a toolbar and a ViewSwitcher. The
 * included layouts (action frame, content, passphrase input, options) come in as nested bindings,
 * so reach their views through those objects.
 */
public final class ToolbarHomeBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ActionFrameBinding actionBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ExchangeAmountListener contentBinding;

    @NonNull
    public final PassphraseBinding inputBinding;

    @NonNull
    public final OptionsBinding optionsBinding;

    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarHomeBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull AppBarLayout appBar,
            @NonNull ActionFrameBinding actionBinding,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull NestedScrollView scroll,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView logoImage,
            @NonNull ExchangeAmountListener contentBinding,
            @NonNull PassphraseBinding inputBinding,
            @NonNull OptionsBinding optionsBinding,
            @NonNull ViewSwitcher switcher,
            @NonNull TextView titleText,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.appBar = appBar;
        this.actionBinding = actionBinding;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.contentBinding = contentBinding;
        this.inputBinding = inputBinding;
        this.optionsBinding = optionsBinding;
        this.switcher = switcher;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the outermost CoordinatorLayout, the view to give to setContentView or to return
     * from a Fragment.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
