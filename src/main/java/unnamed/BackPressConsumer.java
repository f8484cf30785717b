/*
 * Dispatches clicks for the delegate confirmation screen: the id given at construction picks one
 * action, and the owner is cast to DelegateConfirmationFragment on each call. Id 0 triggers the
 * activity's back press and id 1 hands the selected baker to the fragment's listener; any other id
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.wallet.main.ui.delegate.DelegateConfirmationFragment;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressConsumer<T> implements Consumer {
    public final int $id;
    public final Object owner;

    public BackPressConsumer(int i, Object obj) {
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i == 0) {
            View view = (View) obj;
            ComponentActivity activity = ((DelegateConfirmationFragment) this.owner).getActivity();
            // getActivity returns null once the fragment is detached, so in that case the back
            // press is skipped.
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (i == 1) {
            View view2 = (View) obj;
            DelegateConfirmationFragment.OnBakerSelectedListener onBakerSelectedListener = ((DelegateConfirmationFragment) this.owner).listener;
            // The listener is checked before selectedBaker, so an unset baker throws
            // UninitializedPropertyAccessException only when a listener is present.
            if (onBakerSelectedListener != null) {
                String str = ((DelegateConfirmationFragment) this.owner).selectedBaker;
                if (str != null) {
                    onBakerSelectedListener.onBakerSelected(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedBaker");
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}
