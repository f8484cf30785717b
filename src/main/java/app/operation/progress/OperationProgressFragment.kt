/*
 * Shows a progress screen for one operation, identified by a hash and an OperationType passed as
 * arguments, while a reactive chain started in onViewCreated follows that operation through
 * DelegationViewModel. The host must implement SendProcessListener. onAttach stores the host and
 * creates the view model, onCreateView reads the arguments, and onViewCreated fills the texts,
 * wires the buttons and subscribes. Results land in the view model's result, which onAttach
 * observes and passes to SendSuccessHandler or SendErrorHandler, and these forward them to the
 * listener. The chain is kept in the view model's disposables, which onDestroyView clears.
 */
package app.operation.progress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BaseFragment
import app.delegate.DelegationResultMapper
import app.delegate.DelegationViewModel
import app.delegate.ErrorObserver
import app.delegate.ErrorTypePredicate
import app.delegate.OperationType
import app.delegate.ResultCallback
import app.delegate.ResultObserver
import app.model.Resource
import app.util.addTo
import app.util.clicks
import app.util.handleResource
import app.util.hide
import app.util.invisible
import app.util.observe
import app.util.observeOnMain
import app.util.rx.RetryWithDelay
import app.util.show
import e.a.a.b.a.operations.InjectionSubscriber
import e.a.a.b.a.operations.OperationResultMapper
import app.wallet.operation.MagmaOperationResult
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import unnamed.ViewActionConsumer2

class OperationProgressFragment : BaseFragment() {
    /**
     * Optional button labels; when one is null, onViewCreated hides the matching button.
     */
    private var mainActionText: String? = null
    private var secondaryActionText: String? = null
    private var title: String? = null

    private lateinit var viewModel: DelegationViewModel

    /**
     * These defaults are overwritten from the arguments in onCreateView, before onViewCreated uses
     * them.
     */
    private var operationHash = ""
    private var operationType = OperationType.SEND

    /**
     * This is a plain field so SendSuccessHandler and SendErrorHandler can read it; onAttach sets
     * it.
     */
    @JvmField
    internal var listener: SendProcessListener? = null

    /**
     * onError and onInfoReady come from ResultCallback and receive the handlers' output;
     * onProcessAborted fires when the secondary button is clicked.
     */
    interface SendProcessListener : ResultCallback<MagmaOperationResult> {
        fun onProcessCompleted()
        fun onProcessAborted()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view and onViewCreated subscribes again on every new view,
        // so clearing here stops the old chain; otherwise a recreated view would leave two chains
        // running.
        viewModel.disposables.clear()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        arguments?.let {
            // Hash, type and title are required, and a missing one throws before the layout is
            // inflated. The type goes back through valueOf, so a name that matches no constant
            // throws IllegalArgumentException.
            operationHash = it.getString(ARG_OPERATION_HASH, null) ?: throw IllegalStateException("Screen needs an ARG_OPERATION_HASH argument")
            operationType = OperationType.valueOf(it.getString(ARG_OPERATION_TYPE) ?: throw IllegalStateException("Screen needs an ARG_OPERATION_TYPE argument"))
            title = it.getString(ARG_TITLE, null)?: throw IllegalStateException("Screen needs an ARG_TITLE argument")
            it.getString(ARG_MAIN_ACTION_TEXT, null)?.let { text -> mainActionText = text }
            it.getString(ARG_SECONDARY_ACTION_TEXT, null)?.let { text -> secondaryActionText = text }

            return layoutInflater.inflate(R.layout.fragment_operation_progress, viewGroup, false)
        } ?: throw IllegalStateException("Screen needs an ARG_OPERATION_HASH argument")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        title?.let {
            requireView().findViewById<TextView>(R.id.progress_title)!!.text = it
        }
        requireView().findViewById<TextView>(R.id.main_info)!!.setText(R.string.snd_wait_description)
        requireView().findViewById<TextView>(R.id.secondary_info)!!.setText(R.string.snd_wait_info)

        // With a main label, the button shows that label and the secondary info is shown; without
        // one, the main button is hidden.
        mainActionText?.let {
            requireView().findViewById<MaterialButton>(R.id.action_progress_main)!!.text = it
            requireView().findViewById<TextView>(R.id.secondary_info).show()
        } ?: kotlin.run {
            requireView().findViewById<MaterialButton>(R.id.action_progress_main).hide()
        }

        secondaryActionText?.let {
            requireView().findViewById<MaterialButton>(R.id.action_progress_secondary).show()
            requireView().findViewById<MaterialButton>(R.id.action_progress_secondary)!!.text = it
        } ?: kotlin.run {
            requireView().findViewById<MaterialButton>(R.id.action_progress_secondary)!!.invisible()
        }

        // Click subscriptions go into the fragment's own disposables, not into the view model's
        // disposables that onDestroyView clears.
        requireView().findViewById<MaterialButton>(R.id.action_progress_main).clicks()
            .subscribe(ViewActionConsumer2<View>(0, this)).addTo(disposables)

        requireView().findViewById<MaterialButton>(R.id.action_progress_secondary).clicks()
            .subscribe {
                listener?.onProcessAborted()
            }.addTo(disposables)

        viewModel.run {
            // The result is reset to Idle before each new subscription, so a value left from an
            // earlier run is replaced before the new chain emits.
            mutableResult.value = Resource.Idle()
            // The operation hash feeds both the source and the flatMap mapper. DROP discards items
            // that arrive while downstream has no pending request. With the retry settings below,
            // six waits of 20000 ms can add up to 120 s after the first failure before an error
            // reaches ErrorObserver, which also receives operationType.
            Flowable.create(InjectionSubscriber(useCase, operationHash), BackpressureStrategy.DROP)
                .flatMap(OperationResultMapper(useCase, operationHash))
                // Retries up to 6 times, 20000 ms apart, while the predicate accepts the error
                .retryWhen(RetryWithDelay<Any, Any>(ErrorTypePredicate, 20000L, 6L))
                .map(DelegationResultMapper(viewModel, operationType))
                .observeOnMain()
                .subscribe(ResultObserver(viewModel), ErrorObserver(viewModel, operationType))
                .addTo(viewModel.disposables)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host context does not implement SendProcessListener, attaching fails with
        // ClassCastException.
        listener = context as? SendProcessListener
        if (listener == null)
            throw ClassCastException("$context must implement SendProcessListener")

        // The view model is created here, before onViewCreated and onDestroyView, which both
        // depend on this lateinit field being set.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DelegationViewModel::class.java)
        // Each result is dispatched to the success handler or the error handler, and both pass it
        // on to listener.
        observe(viewModel.result) {
            it.handleResource(
                SendSuccessHandler(this),
                SendErrorHandler(this)
            )
        }
    }

    companion object {
        fun newInstance(operationHash: String, operationType:OperationType, title:String, mainActionText:String?,secondaryActionText:String?): OperationProgressFragment {
            val fragment = OperationProgressFragment()
            // The type is stored by name to match valueOf in onCreateView; null action texts are
            // stored as null and read back as absent.
            fragment.arguments =
                    Bundle().apply {
                        putString(ARG_OPERATION_HASH, operationHash)
                        putString(ARG_OPERATION_TYPE, operationType.name)
                        putString(ARG_TITLE, title)
                        putString(ARG_MAIN_ACTION_TEXT, mainActionText)
                        putString(ARG_SECONDARY_ACTION_TEXT, secondaryActionText)
                    }
            return fragment
        }

        private const val ARG_OPERATION_HASH = "arg.operation.hash"
        private const val ARG_OPERATION_TYPE = "arg.operation.type"
        private const val ARG_TITLE = "arg.progress.title"
        private const val ARG_MAIN_ACTION_TEXT = "arg.progress.main_action.text"
        private const val ARG_SECONDARY_ACTION_TEXT = "arg.progress.secondary_action.text"
    }
}
