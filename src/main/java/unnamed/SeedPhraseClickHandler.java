/*
 * Handles the two buttons of the seed phrase confirmation screen; kind picks the button and target
 * is the ConfirmSeedPhraseFragment. Case 0 tracks the confirm action, hides the keyboard, and
 * reads the mnemonic words and passphrase from the fragment's seedPhraseValidation. It then builds
 * a Single whose source depends on the view model's load count, sends the outcome to
 * CheckResultConsumer or CreateErrorConsumer, and adds the subscription to the view model's
 * disposables. Case 1 tracks the skip action and calls the fragment's listener.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import e.a.a.b.a.analytics.ActionEvent;
import e.a.a.b.a.analytics.AnalyticsTracker;
import app.injection.wallet.WalletStorage;
import app.injection.wallet.WalletMatcher;
import app.onboarding.seedphrase.ConfirmSeedPhraseFragment;
import app.onboarding.seedphrase.MnemonicWalletTask;
import app.onboarding.seedphrase.CreateErrorConsumer;
import app.onboarding.seedphrase.CheckResultConsumer;
import app.onboarding.seedphrase.OnboardingViewModel;
import app.onboarding.seedphrase.SeedPhraseCallbacks;
import app.util.ViewExtensionsKt;
import app.util.rx.KeyboardExtensionsKt;

public final class SeedPhraseClickHandler<T> implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public SeedPhraseClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                // The tracker comes from a weak reference, so get can return null, and tracking is
                // then skipped.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((ConfirmSeedPhraseFragment) this.target).getUseCaseWeakRef().get();
                if (analyticsTracker != null) {
                    analyticsTracker.trackAction(ActionEvent.ONB_CONFIRM_CONFIRM_BUTTON, null);
                }
                TextInputEditText textInputEditText = ((ConfirmSeedPhraseFragment) this.target).getBinding().mainContainer.passphraseInput.getBinding().input;
                // The keyboard is hidden only when the input view exists.
                if (textInputEditText != null) {
                    KeyboardExtensionsKt.hideKeyboard(textInputEditText);
                }
                ConfirmSeedPhraseFragment confirmSeedPhraseFragment = (ConfirmSeedPhraseFragment) this.target;
                OnboardingViewModel onboardingViewModel = confirmSeedPhraseFragment.viewModel;
                SeedPhraseCallbacks seedPhraseValidation = confirmSeedPhraseFragment.seedPhraseValidation;
                // The words and the passphrase are read at click time from the same validation
                // object.
                List mnemonic = seedPhraseValidation.getMnemonics();
                String passphrase = ((ConfirmSeedPhraseFragment) this.target).seedPhraseValidation.getPassphrase();
                Single single;
                // With a load count of 0, the stored wallet is loaded and WalletMatcher maps it
                // using the entered words and passphrase. Any other count runs MnemonicWalletTask
                // with the words only, so the passphrase is not used on that branch.
                if (onboardingViewModel.getLoadCount() == 0) {
                    WalletStorage importWalletUseCase = onboardingViewModel.getUseCase();
                    Single walletSingle = importWalletUseCase.getWalletLocalSource().getWalletSingle();
                    WalletMatcher walletFunction = new WalletMatcher(mnemonic, passphrase);
                    single = new SingleMap<>(walletSingle, walletFunction);
                } else {
                    MnemonicWalletTask mnemonicCallable = new MnemonicWalletTask(onboardingViewModel, mnemonic);
                    single = new SingleFromCallable<>(mnemonicCallable);
                }
                // Both branches share the same scheduling and the same observer, so the consumers
                // handle a result from either source.
                Single scheduled = ViewExtensionsKt.withSchedulers(single);
                CheckResultConsumer successConsumer = new CheckResultConsumer(onboardingViewModel);
                CreateErrorConsumer errorConsumer = new CreateErrorConsumer(onboardingViewModel);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                scheduled.subscribe(observer);
                // The observer is added to the view model's disposables, so it is disposed
                // together with the view model's other subscriptions.
                ViewExtensionsKt.addTo(observer, onboardingViewModel.getDisposables());
                return;
            }
            case 1: {
                View view2 = (View) obj;
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) ((ConfirmSeedPhraseFragment) this.target).getUseCaseWeakRef().get();
                if (analyticsTracker2 != null) {
                    analyticsTracker2.trackAction(ActionEvent.ONB_CONFIRM_SKIP_BUTTON, null);
                }
                ConfirmSeedPhraseFragment.SelectWalletListener selectWalletListener = ((ConfirmSeedPhraseFragment) this.target).listener;
                // With no listener attached, the skip click does nothing beyond tracking.
                if (selectWalletListener != null) {
                    selectWalletListener.onSelectWallet();
                    return;
                }
                return;
            }
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
