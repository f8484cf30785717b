/*
 * Full-screen fragment that shows one InfoType through the layout's info view. newInstance stores
 * the type's name and any extra strings in the arguments. onAttach reads them back and requires
 * the host to implement InfoView.ActionCallbacks. onViewCreated binds the view with the type,
 * callbacks and extras, and records a screen analytics event.
 */
package app.ui.info

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.activityresult.ViewModelFragment
import app.util.sendEvent
import app.util.trackScreenEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentInfoBinding
import io.calvinor.smartwallet.ui.base.info.InfoView

private const val ARG_INFO_TYPE = "args.info.resources"
private const val ARG_INFO_EXTRA = "args.info.extra"

class InfoFragment
    : ViewModelFragment(R.layout.fragment_info) {

    private var infoListener: InfoView.ActionCallbacks? = null

    private var extras: List<String>? = null

    private var infoType: InfoType = InfoType.DEFAULT

    //region Factories

    companion object {

        /**
         * With no extra strings an empty array is stored, so extras becomes an empty list rather
         * than staying null.
         */
        fun newInstance(info: InfoType, vararg extraData: String): InfoFragment {
            val fragment = InfoFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_INFO_TYPE, info.name)
                putStringArray(ARG_INFO_EXTRA, extraData)
            }
            return fragment
        }
    }

    //endregion

    //region Lifecycle



    private val binding by viewBinding { fragment: Fragment ->
        FragmentInfoBinding.bind(fragment.requireView())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        val type = args?.getString(ARG_INFO_TYPE)
        if (args == null || type == null) {
            throw IllegalStateException("Screen needs an ARG_INFO_TYPE argument")
        }
        // A name that is not an InfoType constant makes valueOf throw IllegalArgumentException.
        infoType = InfoType.valueOf(type)
        args.getStringArray(ARG_INFO_EXTRA)?.let {
            extras = it.toList()
        }
        // A host that does not implement the callbacks fails at attach time rather than on first
        // use.
        infoListener = if (context is InfoView.ActionCallbacks) {
            context
        } else {
            throw ClassCastException(
                context.toString() + " must implement InfoListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        infoListener?.let { listener ->
            binding.secondInfoView.bind(infoType, listener, extras)
            // Runs only when a listener is set, which onAttach either guarantees or throws for.
            trackScreenEvent(infoType.analyticEvent, useCaseWeakRef.get()) { analyticEvent, _ ->
                sendEvent(analyticEvent)
            }
        }
    }

    override fun onDestroyView() {
        // Disposes the info view's own subscriptions before the base class clears this fragment's
        // and calls onCleanup.
        binding.secondInfoView.disposables.dispose()
        super.onDestroyView()
    }

    override fun onCleanup() {
        // nothing to release
    }

    //endregion
}
