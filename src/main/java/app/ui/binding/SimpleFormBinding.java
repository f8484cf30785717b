package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;

/**
 * Holds a form's four SimpleEditText fields, and getRoot() returns the root LinearLayout.
 */
public final class SimpleFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SimpleEditText fieldFour;
    @NonNull
    public final SimpleEditText fieldOne;
    @NonNull
    public final SimpleEditText fieldThree;
    @NonNull
    public final SimpleEditText fieldTwo;

    /**
     * The fields come in order one to four, but the labels are scattered: labelOne is second, then
     * labelFour, labelThree, labelTwo come last. None of the labels are kept.
     */
    public SimpleFormBinding(@NonNull LinearLayout rootView0,
                             @NonNull TextView labelOne,
                             @NonNull SimpleEditText fieldOne,
                             @NonNull SimpleEditText fieldTwo,
                             @NonNull SimpleEditText fieldThree,
                             @NonNull SimpleEditText fieldFour,
                             @NonNull TextView labelFour,
                             @NonNull TextView labelThree,
                             @NonNull TextView labelTwo) {
        this.rootView = rootView0;
        this.fieldFour = fieldFour;
        this.fieldOne = fieldOne;
        this.fieldThree = fieldThree;
        this.fieldTwo = fieldTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
