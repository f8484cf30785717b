/*
 * Screen shown after a migration. While creating its view it reads the new address from its
 * arguments. It then shows the address, binds the info panel to the host's callbacks and wires a
 * throttled copy button. The host activity must implement the info view's action callbacks, and
 * the arguments must carry the address, or the fragment throws.
 */
package app.migration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activityresult.BaseFragment
import app.ui.info.InfoType
import app.util.throttledClicks
import app.util.addTo
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.reactivex.rxjava3.internal.functions.Functions

class MigrationSuccessFragment : BaseFragment() {

    private var listener: InfoView.ActionCallbacks? = null

    var migrationAddress: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set in onAttach, which runs before view creation, so this bind happens
        // whenever attaching succeeded.
        listener?.let {
            requireView().findViewById<InfoView>(R.id.container_info)!!.apply {
                bind(InfoType.MIGRATION_SUCCESS, it, null)
            }
        }

        requireView().findViewById<TextView>(R.id.migration_address)!!.apply {
            text = migrationAddress
        }

        requireView().findViewById<MaterialButton>(R.id.action_copy)!!
            .throttledClicks()
            .subscribe(CopyClickConsumer<View>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is InfoView.ActionCallbacks) {
            context
        } else {
            throw ClassCastException("$context must implement InfoListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // migrationAddress is assigned here so that onViewCreated and the copy consumer can read
        // it later. Missing arguments and a missing address string both fall through to the
        // exception.
        val argsLet = arguments?.let {
            it.getString(ARG_MIGRATION_ADDRESS)?.let {
                migrationAddress = it
                inflater.inflate(R.layout.fragment_migration_success, container, false)
            }
        }
        return argsLet ?: throw IllegalStateException("Screen needs an ARG_MIGRATION_ADDRESS argument")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_MIGRATION_ADDRESS = "args.migration_address"
    }
}
