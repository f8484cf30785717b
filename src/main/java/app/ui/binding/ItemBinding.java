/*
 * Binds a LinearLayout row holding a QR code image and an address text: bind() finds qr_code and
 * then tz_address, and casts the root only once both exist. If either lookup fails, a
 * NullPointerException names the first missing view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.calvinor.smartwallet.R;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final TextView tzAddress;

    public ItemBinding(@NonNull LinearLayout rootView0,
                       @NonNull ImageView qrCode,
                       @NonNull TextView tzAddress) {
        this.rootView = rootView0;
        this.qrCode = qrCode;
        this.tzAddress = tzAddress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break skips the return and reaches the throw with id still naming the failed lookup,
        // e.g. R.id.tz_address when only the QR code was found.
        missingId: {
            id = R.id.qr_code;
            ImageView qrCodeView = rootView.findViewById(id);
            if (qrCodeView == null) {
                break missingId;
            }
            id = R.id.tz_address;
            TextView tzAddressView = rootView.findViewById(id);
            if (tzAddressView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new ItemBinding((LinearLayout) rootView, qrCodeView, tzAddressView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
