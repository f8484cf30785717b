package app.balances

import android.view.View
import app.model.operation.OperationForView
import app.ui.contact.list.ViewBinder

/**
 * A Binder will merge [OperationForView] items with [View]s & display them
 */
class OperationBinder(val fragment: TokenDetailFragment) :
    ViewBinder<OperationForView, View> {
    /**
     * Only wires a click listener carrying this binder and the bound operation.
     */
    override fun invoke(operation: OperationForView, view: View) {
        view.setOnClickListener(OperationClickListener(this, operation))
    }
}
