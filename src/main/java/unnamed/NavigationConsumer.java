/*
 * Routes the two buttons of the price impact warning to the fragment's listener: id 0 calls
 * onBacktrack and id 1 calls onContinue. The listener is fetched on each click, so a null listener
 * makes the click a no-op, and any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.exchange.options.PriceImpactWarningFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class NavigationConsumer<T> implements Consumer {
    public final int $id;
    public final Object owner;

    public NavigationConsumer(int i, Object obj) {
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i == 0) {
            View view = (View) obj;
            PriceImpactWarningFragment.Listener listener = ((PriceImpactWarningFragment) this.owner).getListener();
            if (listener != null) {
                listener.onBacktrack();
            }
        } else if (i == 1) {
            View view2 = (View) obj;
            PriceImpactWarningFragment.Listener listener2 = ((PriceImpactWarningFragment) this.owner).getListener();
            if (listener2 != null) {
                listener2.onContinue();
            }
        } else {
            throw null;
        }
    }
}
