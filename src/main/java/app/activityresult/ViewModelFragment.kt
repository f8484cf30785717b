/*
 * Base fragment that gets its dependencies injected through the host BaseActivity's component when
 * attached. It exposes view models built by the injected factory. It also holds lazily created
 * weak references to host-owned objects, a CompositeDisposable for view subscriptions and an
 * optional layout listener. Each is released when the view is destroyed, after which subclasses
 * get onCleanup.
 */
package app.activityresult

import android.content.Context
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.removeLayoutListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject

abstract class ViewModelFragment(layoutResId: Int) : Fragment(layoutResId) {

    /**
     * The host is read only on first access; if there is none at that point, the reference stays
     * empty for the fragment's life.
     */
    val hostListenerRef by lazy { WeakReference(hostActivity?.activityResult) }
    val useCaseWeakRef by lazy { WeakReference(hostActivity?.analyticsUseCase) }
    val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val contextRef by lazy { WeakReference(hostActivity?.permissionBus) }

    val hostActivity: BaseActivity?
        get() = activity as? BaseActivity

    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a BaseActivity host nothing is injected, and viewModel() then fails on the
        // uninitialized factory.
        hostActivity?.let { hostActivity ->
            hostActivity.appComponent.injectActivity(hostActivity)
            hostActivity.appComponent.injectFragment(this)
        }
    }

    override fun onDestroyView() {
        activity?.run {
            removeLayoutListener(this, layoutListener)
        }
        // Clearing keeps the CompositeDisposable usable, so subscriptions made after the view
        // is recreated still run.
        disposables.clear()
        super.onDestroyView()
        // Runs after the base teardown, so subclasses see the disposables already cleared.
        onCleanup()
    }

    open fun onCleanup() {}

    /**
     * The view model of this fragment, made by the injected factory.
     */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(this, viewModelFactory).get(T::class.java)
}
