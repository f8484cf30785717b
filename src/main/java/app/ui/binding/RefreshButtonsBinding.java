package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Pull-to-refresh screen with cancel and confirm buttons, a toolbar and an included confirmation
 * layout exposed as actionBinding.
 */
public final class RefreshButtonsBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConfirmationBinding actionBinding;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * rootView and refreshLayout are separate parameters. If the same SwipeRefreshLayout is passed
     * for both, the two fields point to one view. Everything is stored as given.
     */
    public RefreshButtonsBinding(@NonNull SwipeRefreshLayout rootView,
                                 @NonNull MaterialButton cancelButton,
                                 @NonNull MaterialButton confirmButton,
                                 @NonNull ConfirmationBinding actionBinding,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.actionBinding = actionBinding;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
