/*
 * Exposes a FrameLayout root and its MaterialButton as typed fields. bind finds the button by ID,
 * reuses the passed view as the container, and either builds the binding or throws a
 * NullPointerException with the missing ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;

public final class NextFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton actionNext;

    public NextFrameBinding(@NonNull FrameLayout rootView,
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
    public static NextFrameBinding bind(@NonNull View view) {
        int id;
        MissingId:
        {
            // id is set before the lookup so that the throw below can report it.
            id = R.id.action_next;
            MaterialButton actionNext = view.findViewById(id);
            if (actionNext == null) {
                break MissingId;
            }

            // The given view itself is treated as the container, so a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout buttonContainer = (FrameLayout) view;

            return new NextFrameBinding((FrameLayout) view, actionNext, buttonContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
