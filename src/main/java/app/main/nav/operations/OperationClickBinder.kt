/*
 * Binds a row view to its operation by giving it a click listener that keeps this binder and the
 * operation.
 */
package app.main.nav.operations

import android.view.View
import app.model.operation.OperationForView

class OperationClickBinder(val fragment: OperationListFragment) : (OperationForView, View) -> Unit {

    override fun invoke(operation: OperationForView, view: View) {
        view.setOnClickListener(OperationClickListener(this, operation))
    }
}
