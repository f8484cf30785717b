/*
 * Settings screen. In onAttach it gets its view model and observes the item results, handing each
 * to handleResult with the list-loaded, error and loading callbacks. The list is reloaded when the
 * view is created, on refresh, on market-sync updates, and on results from the delegate, migration
 * and local-currency screens. reloadSettings uses viewModel, so it works only after onAttach has
 * run.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.ViewModelFragment
import app.exchange.amount.Refreshable
import app.market.sync.MarketSyncViewModel
import app.navigation.RequestCode
import app.ui.binding.ListScreenBinding
import app.util.*
import app.util.rx.ToolbarHelper
import io.calvinor.smartwallet.R
import by.kirich1409.viewbindingdelegate.viewBinding

class SettingsFragment : ViewModelFragment(R.layout.fragment_settings), Refreshable {

    /**
     * The binding is built by SettingsBindingFactory from the inflated view, so it is usable only
     * while the view exists.
     */
    internal val binding: ListScreenBinding by viewBinding(SettingsBindingFactory())

    internal lateinit var viewModel: SettingsViewModel
    internal var listener: SettingsNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener stays null when the host does not implement SettingsNavigator; the PIN and
        // recovery-phrase clicks then do nothing.
        listener = context as? SettingsNavigator

        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        observe(viewModel.items) {
            it.handleResult(SettingsListLoadedHandler(this), SettingsErrorHandler(this), HideLoadingAction(this))
        }

        // Without a host activity, market-sync updates are not observed and cause no reloads.
        hostActivity?.also { ba ->
            val sharedViewModel = ViewModelProvider(ba, ba.viewModelFactory).get(MarketSyncViewModel::class.java)
            observe(sharedViewModel.updates, ReloadOnChangeListener(ba, this))
        }
        // These subscriptions go into disposables. A result triggers a reload, and an error shows
        // a snackbar on the binding's root view.
        hostListenerRef.get().subscribeToResult(RequestCode.DELEGATE_BAKER, disposables, {
            reloadSettings()
        }, { t ->
            showUnknownErrorSnackbar(binding.rootView, t.message)
        })
        hostListenerRef.get().subscribeToResult(RequestCode.MIGRATE_WALLET, disposables, {
            reloadSettings()
        }, { t ->
            showUnknownErrorSnackbar(binding.rootView, t.message)
        })
        hostListenerRef.get().subscribeToResultAt(RequestCode.LOCAL_CURRENCIES, disposables, {
            reloadSettings()
        }, { t ->
            showUnknownErrorSnackbar(binding.rootView, t.message)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.also { toolbar ->
            ToolbarHelper.setupToolbar(this, toolbar)
        }
        binding.settingsList.also { rv ->
            rv.layoutManager = LinearLayoutManager(activity)
            rv.setHasFixedSize(true)
            // The default skipViewType of 0 leaves out dividers next to rows of view type 0.
            rv.addItemDecoration(
                DividerItemDecoration()
            )
        }
        reloadSettings()
    }

    fun reloadSettings() {
        // The biometric key is passed only when the biometric status is BIOMETRIC_SUCCESS;
        // otherwise an empty string is passed.
        val biometric =
            if (getBiometricStatus(context) == BiometricManager.BIOMETRIC_SUCCESS) "app.biometric_login.enabled"
            else ""
        viewModel.loadSettings(biometric)
    }

    interface SettingsNavigator {
        fun openPinChange()
        fun openResult()
    }

    override fun refresh() {
        reloadSettings()
    }

    fun onRetry() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
