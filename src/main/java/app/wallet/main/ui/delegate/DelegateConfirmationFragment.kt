/*
 * Inflates the minimum-balance warning, fills it from the fragment's arguments, and routes clicks
 * on its two buttons into BackPressConsumer calls. The host is kept as listener from onAttach
 * onward when it implements OnBakerSelectedListener.
 */
package app.wallet.main.ui.delegate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activityresult.BaseFragment
import app.util.addTo
import app.util.throttledClicks
import io.calvinor.smartwallet.R
import unnamed.BackPressConsumer

/**
 * Shown when the balance is below the chosen baker's minimum: the user confirms the baker anyway
 * or goes back.
 */
class DelegateConfirmationFragment : BaseFragment() {

    @JvmField
    var listener: OnBakerSelectedListener? = null
    lateinit var selectedBaker: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast lets the fragment attach to any other host, which leaves listener null.
        listener = context as? OnBakerSelectedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delegate_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These arguments are required: a missing bundle or baker string throws before the view is
        // filled.
        selectedBaker = requireArguments().getString("arg.delegate.baker")!!
        // The warning text takes the minimum amount and then the balance, both as the strings
        // given.
        view.findViewById<TextView>(R.id.delegate_minimum_info)!!.text = getString(
            R.string.del_minimum_warning,
            requireArguments().getString("arg.delegate.min_amount"),
            requireArguments().getString("arg.delegate.xtz_balance")
        )
        // Both buttons are throttled and their subscriptions go into disposables; they differ only
        // in the 0 or 1 passed to BackPressConsumer.
        view.findViewById<View>(R.id.action_back)!!.throttledClicks()
            .subscribe(BackPressConsumer<Any>(0, this))
            .addTo(disposables)
        view.findViewById<View>(R.id.action_confirm)!!.throttledClicks()
            .subscribe(BackPressConsumer<Any>(1, this))
            .addTo(disposables)
    }

    interface OnBakerSelectedListener {
        fun onBakerSelected(bakerAddress: String)
    }
}
