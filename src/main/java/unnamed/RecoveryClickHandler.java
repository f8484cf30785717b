/*
 * Rx Consumer for an ImportSelectionFragment that handles two import choices by id. Id 0 records
 * an analytics action, writes a wallet version preference and notifies the import listener. Id 1
 * records a different analytics action and notifies the listener without writing any preference.
 * The received value is not used.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import e.a.a.b.a.analytics.ActionEvent;
import e.a.a.b.a.analytics.AnalyticsTracker;
import app.onboarding.importui.ImportSelectionFragment;
import app.migration.MigrationPreferencesViewModel;

public final class RecoveryClickHandler<T> implements Consumer {
    public final Object fragment;
    public final int id;

    public RecoveryClickHandler(int i, Object obj) {
        this.id = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // The tracker sits behind a weak reference; once that reference is cleared, get
                // returns null and tracking is skipped without error.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((ImportSelectionFragment) this.fragment).getUseCaseWeakRef().get();
                if (analyticsTracker != null) {
                    analyticsTracker.trackAction(ActionEvent.ONB_RECOVERY_NONHD_MIGRATION, null);
                }
                ImportSelectionFragment.OnImportListener onImportListener = ((ImportSelectionFragment) this.fragment).listener;
                if (onImportListener != null) {
                    onImportListener.onImportSelected();
                }
            } else {
                throw null;
            }
        } else {
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((ImportSelectionFragment) this.fragment).getUseCaseWeakRef().get();
            if (analyticsTracker != null) {
                // Tracking runs before the view model check, so the event is recorded even when
                // the view model turns out to be uninitialized and the method then throws.
                analyticsTracker.trackAction(ActionEvent.ONB_RECOVERY_NONHD_REGULAR, null);
            }
            MigrationPreferencesViewModel migrationPreferencesViewModel = ((ImportSelectionFragment) this.fragment).viewModel;
            if (migrationPreferencesViewModel != null) {
                // The preference is written before the listener is called, so whatever the
                // listener starts can already read it. The value 120 is stored exactly as given.
                migrationPreferencesViewModel.getUserPreferences().putInt("user.wallet.version_created", 120);
                ImportSelectionFragment.OnImportListener onImportListener = ((ImportSelectionFragment) this.fragment).listener;
                if (onImportListener != null) {
                    onImportListener.onImportSelected();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
