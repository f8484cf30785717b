/*
 * RxJava consumer that forwards an event from an OperationProgressFragment to that fragment's
 * SendProcessListener. Kind 0 reports completion and kind 1 reports an abort. The emitted value is
 * ignored, and other kinds throw null.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import app.operation.progress.OperationProgressFragment;

public final class ViewActionConsumer2<T> implements Consumer {
    public final int kind;
    public final Object owner;

    public ViewActionConsumer2(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The listener may be null, in which case the event is dropped without error.
                OperationProgressFragment.SendProcessListener sendProcessListener = ((OperationProgressFragment) this.owner).listener;
                if (sendProcessListener != null) {
                    sendProcessListener.onProcessAborted();
                }
            } else {
                throw null;
            }
        } else {
            OperationProgressFragment.SendProcessListener sendProcessListener2 = ((OperationProgressFragment) this.owner).listener;
            if (sendProcessListener2 != null) {
                sendProcessListener2.onProcessCompleted();
            }
        }
    }
}
