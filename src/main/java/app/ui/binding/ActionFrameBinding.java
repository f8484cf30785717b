/*
 * Exposes a FrameLayout root and the MaterialButton inside it as typed fields. bind looks the
 * button up by ID and uses the given view as the root. It then returns a binding, or throws a
 * NullPointerException that names the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;

public final class ActionFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton actionNext;

    public ActionFrameBinding(@NonNull FrameLayout rootView,
                              @NonNull MaterialButton actionNext,
                              @NonNull FrameLayout buttonContainer) {
        this.rootView = rootView;
        this.actionNext = actionNext;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionFrameBinding bind(@NonNull View view) {
        int id;
        MissingId:
        {
            // id is assigned before the lookup, so the throw below can turn it into a resource
            // name in its message.
            id = R.id.action_next;
            MaterialButton actionNext = view.findViewById(id);
            if (actionNext == null) {
                break MissingId;
            }

            // The passed view is the container itself, so bind fails with ClassCastException if
            // the view is not a FrameLayout.
            FrameLayout buttonContainer = (FrameLayout) view;

            return new ActionFrameBinding((FrameLayout) view, actionNext, buttonContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
