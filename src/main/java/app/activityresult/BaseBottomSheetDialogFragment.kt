/*
 * Base for bottom-sheet dialogs built on a subclass's view binding. On attach the host
 * BaseActivity's component injects it, and onCreate sets the sheet theme and a close menu.
 * onCreateView inflates through createBinding and keeps the binding. onViewCreated installs
 * BottomSheetShowListener so the sheet opens at full height. onDestroyView disposes subscriptions,
 * drops the binding and then calls the onViewDestroyed hook.
 */
package app.activityresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import wallet.util.lazyValue

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var viewBinding: ViewBinding? = null
    val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds null when the host is not a BaseActivity; being weak, it does not by itself keep the
     * bus reachable.
     */
    val activityResultBusRef by lazyValue {
        WeakReference((activity as? BaseActivity)?.activityResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Patch to make the bottom sheet to show at full height
        dialog?.setOnShowListener(BottomSheetShowListener)
    }

    /**
     * Injection runs only for a BaseActivity host; otherwise viewModelFactory stays unset and
     * reading it throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseActivity)?.appComponent?.injectScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Without this, onCreateOptionsMenu is not called and the close item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_modal_close, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept until onDestroyView clears it, so subclasses reach their views through viewBinding.
        return createBinding(inflater, container).also {
            viewBinding = it
        }.root
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
        // Cleared after super, so onViewDestroyed already sees a null binding.
        viewBinding = null
        onViewDestroyed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    open fun onViewDestroyed() {}

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
}
