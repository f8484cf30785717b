/*
 * Rx Consumer for clicks on a WalletSetupFragment, with the action chosen by id. Id 0 shows a help
 * modal and tracks the help screen. Id 2 advances the view switcher to the passphrase step and
 * restyles the header. Ids 1 and 3 ask the PassphraseViewModel to create a wallet: 1 passes null
 * and 3 passes the passphrase input text. Any other id throws NullPointerException, and the
 * received value is ignored.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.ImageView;

import kotlin.reflect.KProperty;

import io.calvinor.smartwallet.R;

import app.util.ViewExtensionsKt;
import app.ui.binding.ActionFrameBinding;
import e.a.a.b.a.analytics.AnalyticsTracker;
import e.a.a.b.a.analytics.ScreenEvent;
import app.onboarding.passphrase.PassphraseViewModel;
import app.onboarding.passphrase.WalletSetupFragment;
import app.ui.info.InfoModalFragment;
import app.ui.info.InfoModal;

public final class ViewClickHandler<T> implements Consumer {
    public final Object target;
    public final int id;

    public ViewClickHandler(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                PassphraseViewModel passphraseViewModel = ((WalletSetupFragment) this.target).viewModel;
                if (passphraseViewModel != null) {
                    // Passes null where id 3 passes the entered passphrase.
                    passphraseViewModel.createWallet(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (i == 2) {
                WalletSetupFragment walletSetupFragment = (WalletSetupFragment) this.target;
                // The switcher advances and the screen is tracked before the context check. A
                // detached fragment therefore still moves to the next view but keeps its old image
                // and title.
                walletSetupFragment.getBinding().switcher.showNext();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) walletSetupFragment.getUseCaseWeakRef().get();
                if (analyticsTracker != null) {
                    analyticsTracker.trackScreen(ScreenEvent.ONB_WALLET_PASSPHRASE);
                }
                Context context = walletSetupFragment.getContext();
                if (context != null) {
                    // The second argument true makes the app bar expand with animation.
                    walletSetupFragment.getBinding().appBar.setExpanded(true, true);
                    ViewExtensionsKt.hide(walletSetupFragment.getBinding().actionHelp);
                    ImageView imageView = walletSetupFragment.getBinding().image;
                    imageView.setImageDrawable(context.getDrawable(R.drawable.emotional_passphrase));
                    walletSetupFragment.getBinding().title.setText(R.string.onb_wallet_passphrase_title);
                    ActionFrameBinding actionFrameBinding = walletSetupFragment.getBinding().buttonContainer;
                    // Throws NullPointerException with the message binding.buttonContainer if the
                    // binding lacks that container, before show is reached.
                    Intrinsics.checkNotNullExpressionValue(actionFrameBinding, "binding.buttonContainer");
                    ViewExtensionsKt.show(actionFrameBinding.getRoot());
                }
            } else if (i == 3) {
                WalletSetupFragment walletSetupFragment = (WalletSetupFragment) this.target;
                PassphraseViewModel passphraseViewModel = walletSetupFragment.viewModel;
                if (passphraseViewModel != null) {
                    // The text is read straight from the passphrase input at the moment of the
                    // click.
                    passphraseViewModel.createWallet(walletSetupFragment.getBinding().passphraseContainer.inputPassphrase.getText());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            // The modal receives an empty String array as its extra arguments.
            InfoModalFragment infoModalFragment = InfoModalFragment.Companion.newInstance(InfoModal.WALLET_SETUP, new String[0]);
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((WalletSetupFragment) this.target).getUseCaseWeakRef().get();
            if (analyticsTracker != null) {
                analyticsTracker.trackScreen(ScreenEvent.ONB_WALLET_SETUP_HELP);
            }
            // The dialog is shown even when the tracker reference has been cleared; tracking is
            // the only step that the weak reference guards.
            ViewExtensionsKt.showDialog((WalletSetupFragment) this.target, infoModalFragment, null);
        }
    }
}
