/*
 * Fragment base that, once attached to a BaseActivity, has the host's component run its
 * injections. It also offers weak references to the host's activity-result and permission buses.
 * Tearing down the view removes the stored layout listener, clears subscriptions and then calls
 * onDestroyed.
 */
package app.activityresult

import android.content.Context
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import wallet.util.lazyValue
import app.util.removeLayoutListener

abstract class BaseFragment : Fragment() {

    val disposables = CompositeDisposable()
    /**
     * Whatever listener is stored here is removed from the activity in onDestroyView.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    val hostActivity: BaseActivity?
        get() = activity as? BaseActivity

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val activityResultBusRef by lazyValue {
        WeakReference(hostActivity?.activityResult)
    }

    val permissionBusRef by lazyValue {
        WeakReference(hostActivity?.permissionBus)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity?.let { activity ->
            activity.appComponent.injectActivity(activity)
            activity.appComponent.injectViewModel(this)
        }
    }

    override fun onDestroyView() {
        activity?.removeLayoutListener(layoutListener)
        // Clearing rather than disposing keeps the container usable for the next view.
        disposables.clear()
        super.onDestroyView()
        onDestroyed()
    }

    open fun onDestroyed() {}
}
