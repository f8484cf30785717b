/*
 * Handles clicks on the biometric info screen, with the id given at construction choosing the
 * action and the BiometricInfoFragment as target. Id 0 builds a BiometricPrompt whose callback
 * routes error, success and failure to three handlers, then posts the prompt's start on the
 * fragment's view. Id 1 tells the fragment's listener the step was skipped, and any other id
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.client.main.ui.auth.AuthFailedAction;
import app.pin.BiometricAuthRunnable;
import app.pin.PromptCallback;
import app.pin.biometric.BiometricInfoFragment;
import app.pin.biometric.BiometricLogAppender;
import app.pin.biometric.BiometricSuccessCallback;
import app.util.ViewExtensionsKt;

import io.calvinor.smartwallet.R;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BiometricAuthConsumer<T> implements Consumer {
    public final int $id;
    public final Object target;

    public BiometricAuthConsumer(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i == 0) {
            View view = (View) obj;
            BiometricInfoFragment biometricInfoFragment = (BiometricInfoFragment) this.target;
            Objects.requireNonNull(biometricInfoFragment);
            BiometricSuccessCallback biometricSuccessCallback = new BiometricSuccessCallback(biometricInfoFragment);
            BiometricLogAppender biometricLogAppender = new BiometricLogAppender(biometricInfoFragment);
            AuthFailedAction authFailedAction = AuthFailedAction.INSTANCE;
            Intrinsics.checkNotNullParameter(biometricSuccessCallback, "onAuthSuccess");
            Intrinsics.checkNotNullParameter(biometricLogAppender, "onAuthError");
            Intrinsics.checkNotNullParameter(authFailedAction, "onAuthFailed");
            FragmentActivity activity;
            // Starts true and is cleared only in the else branch, so the snackbar shows only when
            // the availability check fails or the activity is gone.
            boolean authStarted = true;
            // The prompt is built only when checkBiometricAvailability returns 0 and the fragment
            // still has an activity. For example, a detached fragment with a null activity falls
            // to the else branch.
            if (ViewExtensionsKt.checkBiometricAvailability(biometricInfoFragment.getActivity()) == 0 && (activity = biometricInfoFragment.getActivity()) != null) {
                // Prompt callbacks are delivered on the activity's main executor, so the handlers
                // run on the main thread.
                Executor mainExecutor = ContextCompat.getMainExecutor(activity);
                BiometricPrompt biometricPrompt = new BiometricPrompt(biometricInfoFragment, mainExecutor, new PromptCallback(biometricLogAppender, biometricSuccessCallback, authFailedAction));
                View view2 = biometricInfoFragment.getView();
                if (view2 != null) {
                    // The start is delayed by 50 ms on the fragment's view rather than run at
                    // once.
                    view2.postDelayed(new BiometricAuthRunnable(biometricPrompt, activity, biometricInfoFragment, biometricSuccessCallback, biometricLogAppender, authFailedAction), 50L);
                }
            } else {
                authStarted = false;
            }
            if (!authStarted) {
                View view3 = biometricInfoFragment.getView();
                String errorMessage = biometricInfoFragment.getString(R.string.error_generic);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.error_generic)");
                ViewExtensionsKt.showSnackbar(view3, errorMessage);
            }
        } else if (i == 1) {
            View view4 = (View) obj;
            BiometricInfoFragment.BiometricListener biometricListener = ((BiometricInfoFragment) this.target).listener;
            // With a null listener the skip click does nothing.
            if (biometricListener != null) {
                biometricListener.onBiometricSkipped();
            }
        } else {
            throw null;
        }
    }
}
