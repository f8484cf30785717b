/*
 * Handles two clicks on InfoModalFragment that behave alike. Each tells the fragment's listener,
 * if one is set, about the current info type, then dismisses the modal.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import android.view.View;

import app.ui.info.InfoModalFragment;

public final class ToolbarClickHandler<T> implements Consumer {
    public final /* synthetic */ int kind;
    /**
     * The InfoModalFragment that both cases cast to.
     */
    public final /* synthetic */ Object target;

    public ToolbarClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                InfoModalFragment infoModalFragment = (InfoModalFragment) this.target;
                InfoModalFragment.InfoModalListener infoModalListener = infoModalFragment.listener;
                // The listener is optional; with none set, the modal is still dismissed.
                if (infoModalListener != null) {
                    // infoType is read from the fragment at click time, so the listener gets its
                    // current value.
                    infoModalListener.onInfoTypeChanged(infoModalFragment.infoType);
                }
                ((InfoModalFragment) this.target).dismiss();
                return;
            // Runs the same steps as case 0.
            case 1:
                View view2 = (View) obj;
                InfoModalFragment infoModalFragment2 = (InfoModalFragment) this.target;
                InfoModalFragment.InfoModalListener infoModalListener2 = infoModalFragment2.listener;
                if (infoModalListener2 != null) {
                    infoModalListener2.onInfoTypeChanged(infoModalFragment2.infoType);
                }
                ((InfoModalFragment) this.target).dismiss();
                return;
            default:
                // Other kinds throw NullPointerException.
                throw null;
        }
    }
}
