/*
 * On click, opens the operation by its hash through Navigator with the fragment's context;
 * requireContext throws if the fragment is detached.
 */
package app.main.nav.operations

import android.view.View
import app.model.operation.OperationForView
import app.navigation.Navigator

class OperationClickListener(
        private val binder: OperationClickBinder,
        private val operation: OperationForView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Navigator.openOperation(binder.fragment.requireContext(), operation.hash)
    }
}
