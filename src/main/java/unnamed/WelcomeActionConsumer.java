/*
 * RxJava consumer for the welcome screen's actions, bound to a WelcomeActivity and ignoring the
 * emitted value. Kinds 0 and 1 both launch AuthLoginActivity for a result under AUTH_LOGIN. Kinds
 * 2 and 3 ask the activity's AuthStateResolver for the current state. When it reports UNLOGGED,
 * they replace the fragment in container_fragment with an info page. Otherwise kind 2 goes to
 * login and kind 3 to onboarding. Any other kind throws null.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import app.model.state.AppState;
import app.util.ViewExtensionsKt;
import app.auth.AuthStateResolver;
import app.ui.info.InfoFragment;
import app.ui.info.InfoType;
import app.navigation.Navigator;
import app.navigation.RequestCode;

import kotlin.jvm.internal.Intrinsics;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity;
import io.calvinor.smartwallet.ui.security.lock.AuthLoginActivity;

public final class WelcomeActionConsumer<T> implements Consumer {
    public final int kind;
    public final Object activity;

    public WelcomeActionConsumer(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // z starts true and is cleared only when the resolved state is something other than
            // UNLOGGED, so true here means the state is UNLOGGED.
            boolean z = true;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    } else {
                        WelcomeActivity welcomeActivity = (WelcomeActivity) this.activity;
                        AuthStateResolver authStateResolver = welcomeActivity.viewModel;
                        if (authStateResolver != null) {
                            // The paired-create info page appears only for UNLOGGED, and every
                            // other state falls through to launchOnboarding.
                            if (authStateResolver.resolveAuthState(null) != AppState.UNLOGGED) {
                                z = false;
                            }
                            if (z) {
                                ViewExtensionsKt.replaceFragment(welcomeActivity, InfoFragment.Companion.newInstance(InfoType.ONBOARDING_PAIRED_CREATE), R.id.container_fragment);
                                return;
                            } else {
                                WelcomeActivity.launchOnboarding((WelcomeActivity) this.activity);
                                return;
                            }
                        } else {
                            // With no view model set, this throws an uninitialized-property
                            // exception and no navigation takes place.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else {
                    WelcomeActivity welcomeActivity2 = (WelcomeActivity) this.activity;
                    AuthStateResolver authStateResolver2 = welcomeActivity2.viewModel;
                    if (authStateResolver2 != null) {
                        // Same check as kind 3, but UNLOGGED leads to the paired-import info page
                        // and any other state leads to launchLogin.
                        if (authStateResolver2.resolveAuthState(null) != AppState.UNLOGGED) {
                            z = false;
                        }
                        if (z) {
                            ViewExtensionsKt.replaceFragment(welcomeActivity2, InfoFragment.Companion.newInstance(InfoType.ONBOARDING_PAIRED_IMPORT), R.id.container_fragment);
                            return;
                        } else {
                            WelcomeActivity.launchLogin((WelcomeActivity) this.activity);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                WelcomeActivity welcomeActivity3 = (WelcomeActivity) this.activity;
                // A null receiver casts to null and then nothing is launched. A receiver of
                // another type fails the cast instead.
                if (welcomeActivity3 != null) {
                    Intent intent = new Intent(welcomeActivity3, AuthLoginActivity.class);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT
                    intent.setFlags(131072);
                    // Launched through navigateForResult with AUTH_LOGIN as the request code.
                    ViewExtensionsKt.navigateForResult(Navigator.INSTANCE, welcomeActivity3, intent, RequestCode.AUTH_LOGIN, null);
                }
            }
        } else {
            // Same as kind 1, with the same target, flag and request code.
            WelcomeActivity welcomeActivity4 = (WelcomeActivity) this.activity;
            if (welcomeActivity4 != null) {
                Intent intent2 = new Intent(welcomeActivity4, AuthLoginActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT
                intent2.setFlags(131072);
                ViewExtensionsKt.navigateForResult(Navigator.INSTANCE, welcomeActivity4, intent2, RequestCode.AUTH_LOGIN, null);
            }
        }
    }
}
