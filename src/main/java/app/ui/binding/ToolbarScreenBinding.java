package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Toolbar screen whose body is an included layout, exposed through contentBinding as an
 * InputChipsBinding. Reach its views through that binding.
 */
public final class ToolbarScreenBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final InputChipsBinding contentBinding;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarScreenBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull InputChipsBinding contentBinding,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
