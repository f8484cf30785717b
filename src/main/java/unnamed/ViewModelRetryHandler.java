/*
 * Each instance receives a DialogEvent and rejects a null one. Otherwise it ignores the event's
 * content and calls reloadSettings on the owner, which is cast to SettingsFragment on every call,
 * then returns Unit.
 */
package unnamed;

import app.client.main.ui.common.DialogEvent;
import app.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog callback for the settings screen. Ids 0, 1 and 2 all reload the settings list, and any
 * other id throws a NullPointerException.
 */
public final class ViewModelRetryHandler extends Lambda implements Function1 {
    public final int $id;
    public final Object owner;

    public ViewModelRetryHandler(int i, Object obj) {
        super(1);
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The id is read on each call, so separate instances with different ids still act alike.
        int i = this.$id;
        if (i == 0) {
            DialogEvent event = (DialogEvent) obj;
            Intrinsics.checkNotNullParameter(event, "it");
            ((SettingsFragment) this.owner).reloadSettings();
            return Unit.INSTANCE;
        } else if (i == 1) {
            DialogEvent event2 = (DialogEvent) obj;
            Intrinsics.checkNotNullParameter(event2, "it");
            ((SettingsFragment) this.owner).reloadSettings();
            return Unit.INSTANCE;
        } else if (i == 2) {
            DialogEvent event3 = (DialogEvent) obj;
            Intrinsics.checkNotNullParameter(event3, "it");
            ((SettingsFragment) this.owner).reloadSettings();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
