/*
 * Bottom sheet that renders one InfoModal: an optional toolbar title, detail text, highlight text
 * and up to two buttons, each shown only when the type defines it. newInstance writes the
 * arguments and onAttach reads them the same way as the full-screen info fragment does. Here,
 * though, the host listener is optional. Button clicks go through ToolbarClickHandler: the link
 * button reports the type to the listener and then dismisses, while the red button only dismisses.
 */
package app.ui.info

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.activityresult.BaseBottomSheetDialogFragment
import app.util.addDisposable
import app.util.rx.setupToolbar
import app.util.show
import app.util.throttleClicks
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentInfoModalBinding
import io.reactivex.rxjava3.functions.Consumer

private const val ARG_INFO_TYPE = "args.info.resources"
private const val ARG_INFO_EXTRA = "args.info.extra"

class InfoModalFragment
    : BaseBottomSheetDialogFragment() {

    interface InfoModalListener {
        fun onInfoTypeChanged(info: InfoModal)
    }

    @JvmField
    var listener: InfoModalListener? = null

    private var extras: List<String>? = null

    @JvmField
    var infoType: InfoModal = InfoModal.DEFAULT

    //region Factories

    companion object {

        fun newInstance(info: InfoModal, vararg extraData: String): InfoModalFragment {
            val fragment = InfoModalFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_INFO_TYPE, info.name)
                putStringArray(ARG_INFO_EXTRA, extraData)
            }
            return fragment
        }
    }

    //endregion

    //region Lifecycle

    val modalBinding get() = viewBinding as FragmentInfoModalBinding

    // Inflated without attaching to the container; modalBinding casts the base class's viewBinding
    // back to this type.
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        FragmentInfoModalBinding.inflate(inflater, container, false)

    override fun onViewDestroyed() {
        // no op
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        val type = args?.getString(ARG_INFO_TYPE)
        if (args == null || type == null) {
            throw IllegalStateException("Screen needs an ARG_INFO_TYPE argument")
        }
        // A name that is not an InfoModal constant makes valueOf throw.
        infoType = InfoModal.valueOf(type)
        args.getStringArray(ARG_INFO_EXTRA)?.let {
            extras = it.toList()
        }
        listener = context as? InfoModalListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        setupToolbar(modalBinding.toolbar)
        infoType.title?.let { modalBinding.toolbar.setTitle(it) }

        infoType.detail?.let {
            // Only the first extra is used as a format argument, for example extras ["abc"] fill
            // the detail's placeholder with "abc". A null or empty list uses the plain string.
            if (extras.isNullOrEmpty()) {
                modalBinding.detail.text = getString(it)
            } else {
                modalBinding.detail.text = getString(it, extras?.get(0))
            }
        }
        infoType.smallHightlightText?.let { highlight ->
            modalBinding.detailHighlight.show()
            modalBinding.detailHighlight.text = getString(highlight)
        }

        infoType.linkButtonText?.let { res ->
            modalBinding.actionContinue.show()
            infoType.linkButtonIcon?.let { modalBinding.actionContinue.setIconResource(it) }
            // The OR keeps the existing paint flags and adds underline.
            modalBinding.actionContinue.paintFlags =
                modalBinding.actionContinue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            modalBinding.actionContinue.text = getString(res)
            // The subscription joins disposables so it ends with the view; handler id 0 marks the
            // link button.
            modalBinding
                .actionContinue
                .throttleClicks()
                .subscribe(ToolbarClickHandler(0, this))
                .addDisposable(disposables)
        }

        infoType.redButtonText?.let { res ->
            modalBinding.actionOut.show()
            modalBinding.actionOut.text = getString(res)
            modalBinding
                .actionOut
                .throttleClicks()
                .subscribe(ToolbarClickHandler(1, this))
                .addDisposable(disposables)
        }
    }

    // Ids other than 0 or 1 make a click do nothing.
    class ToolbarClickHandler(
        private val menuId: Int,
        private val fragment: InfoModalFragment) : Consumer<Any> {
        override fun accept(t: Any) {
            when (menuId) {
                0 -> {
                    // Notifies the listener with the current type before dismissing.
                    fragment.listener?.onInfoTypeChanged(fragment.infoType)
                    fragment.dismiss()
                }
                1 -> {
                    fragment.dismiss()
                }
            }
        }

    }

    // Only delegates to the base implementation.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion
}
