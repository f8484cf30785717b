package app.balances

import android.view.View
import app.navigation.Navigator
import app.model.operation.OperationForView

class OperationClickListener(private val binder: OperationBinder, private val operation: OperationForView) :
    View.OnClickListener {

    /**
     * Opens the tapped operation by its hash, using the context of the binder's fragment.
     */
    override fun onClick(view: View?) {
        Navigator.openOperation(binder.fragment.context, operation.hash)
    }
}
