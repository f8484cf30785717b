/*
 * Binds the QR scanner screen, a FrameLayout root holding a back button and a QRView. bind finds
 * both by id and passes them to the constructor, which only stores them. The inflate method
 * inflates the fragment_scan_qr layout, optionally adds it to a parent, and then calls bind.
 */
package io.calvinor.smartwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.qr.QRView;

/**
 * Scanner screen binding: the camera view and a back button, rooted at a FrameLayout.
 */
public final class FragmentScanQrBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton actionBack;

    @NonNull
    public final QRView qrView;

    public FragmentScanQrBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionBack,
                                 @NonNull QRView qrView) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.qrView = qrView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The back button is checked before the QR view, so if both are missing, action_back is the id
     * reported.
     */
    @NonNull
    public static FragmentScanQrBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the throw can name the view that was not found.
        int id;
        // A break skips the return and reaches the throw with id set to the failed lookup.
        missingId: {
            id = R.id.action_back;
            MaterialButton actionBackView = rootView.findViewById(id);
            if (actionBackView == null) {
                break missingId;
            }
            id = R.id.qr_view;
            QRView qrViewView = rootView.findViewById(id);
            if (qrViewView == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new FragmentScanQrBinding((FrameLayout) rootView, actionBackView, qrViewView);
        }
        // getResourceName gives the failed id as package:type/name text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Only the three-argument form is offered; when attachToParent is true, parent must be
     * non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, inflate returns the layout root itself, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws after the view is already attached.
        return bind(root);
    }
}
