/*
 * Binds the views of a pull-to-refresh screen: two buttons, a toolbar and an included amounts
 * layout that gets its own nested binding. bind is the only factory here, so the caller must
 * inflate the layout elsewhere and pass its root, which has to be a SwipeRefreshLayout.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;

/**
 * Pull-to-refresh screen with cancel and confirm buttons, a toolbar and an included confirmation
 * layout exposed as amounts.
 */
public final class FragmentExchangeAmountBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final MaterialButton actionOptions;

    @NonNull
    public final MaterialButton actionNext;

    @NonNull
    public final ViewExchangeAmountsBinding amounts;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * rootView and refreshLayout are separate parameters. If the same SwipeRefreshLayout is passed
     * for both, the two fields point to one view. Everything is stored as given.
     */
    public FragmentExchangeAmountBinding(@NonNull SwipeRefreshLayout rootView,
                                 @NonNull MaterialButton cancelButton,
                                 @NonNull MaterialButton confirmButton,
                                 @NonNull ViewExchangeAmountsBinding actionBinding,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionOptions = cancelButton;
        this.actionNext = confirmButton;
        this.amounts = actionBinding;
        this.swipeRefresh = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks action_options, action_next, amounts and toolbar in that order and throws for the
     * first one missing. The swipe-refresh view is not looked up by id. The root is cast and
     * passed as both rootView and refreshLayout, so swipeRefresh and rootView are the same object.
     */
    @NonNull
    public static FragmentExchangeAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_options;
            MaterialButton actionOptions = rootView.findViewById(id);
            if (actionOptions == null) {
                break missingId;
            }
            id = R.id.action_next;
            MaterialButton actionNext = rootView.findViewById(id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.amounts;
            // Kept as a plain View because it is the root of an included layout. It becomes a
            // ViewExchangeAmountsBinding only inside the constructor call, after toolbar has been
            // checked.
            View amounts = rootView.findViewById(id);
            if (amounts == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentExchangeAmountBinding((SwipeRefreshLayout) rootView, actionOptions, actionNext,
                    ViewExchangeAmountsBinding.bind(amounts), (SwipeRefreshLayout) rootView, toolbar);
        }
        // Reached only through a break, with id naming whichever lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
