package app.balances

import android.view.View
import app.activityresult.navigation.OperationNavigator
import app.model.operation.OperationForView

class OperationClickListener(private val binder: OperationBinder, private val operation: OperationForView) :
    View.OnClickListener {

    /**
     * Opens the tapped operation by its id, using the context of the binder's fragment.
     */
    override fun onClick(view: View?) {
        OperationNavigator.openOperation(binder.fragment.context, operation.id)
    }
}
