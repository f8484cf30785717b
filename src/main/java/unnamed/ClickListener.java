/*
 * Click listener that calls invoke on the stored ClearInputAction. Ids 0, 1 and 2 all do the same,
 * and any other id throws NullPointerException on click.
 */
package unnamed;

import android.view.View;

import app.exchange.options.ClearInputAction;

public final class ClickListener implements View.OnClickListener {
    public final Object action;
    public final int id;

    public ClickListener(int i, Object obj) {
        this.id = i;
        // The action is cast on each click, so a wrong stored type surfaces as ClassCastException
        // only when the view is clicked.
        this.action = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((ClearInputAction) this.action).invoke();
            } else if (i == 2) {
                ((ClearInputAction) this.action).invoke();
            } else {
                throw null;
            }
        } else {
            ((ClearInputAction) this.action).invoke();
        }
    }
}
