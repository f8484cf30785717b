/*
 * Lets the user see the balances of the addresses found during import and pick one to continue
 * with. On attach it reads the HD address and the optional seed address from its arguments,
 * requires the host to be a BalanceCheckListener, and starts observing the ImportViewModel result.
 * onViewCreated then asks the view model for the balances. Successful or partial results are drawn
 * through ImportBalanceAdapter. A tap on a row asks the view model whether that address holds XTZ,
 * and the answer decides whether the host hears onImportAllowed or onImportRejected.
 */
package app.onboarding.importflow

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.addTo
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.openWelcome
import app.util.rx.setupToolbar
import app.util.show
import app.util.showDialog
import app.util.showError
import app.common.throttledClick
import app.util.trackScreen
import e.a.a.b.a.analytics.ScreenEvent
import app.error.AppError
import app.error.ErrorType
import app.activityresult.ViewModelFragment
import app.ui.info.InfoModal
import app.ui.info.InfoModalFragment
import app.navigation.Navigator
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentImportBalanceCheckBinding

class ImportBalanceCheckFragment : ViewModelFragment(R.layout.fragment_import_balance_check) {
    private val binding by viewBinding(FragmentBindingFactory())

    private lateinit var viewModel: ImportViewModel
    /**
     * The host activity implements this, and it is called once the tapped address has been
     * checked.
     */
    interface BalanceCheckListener {
        fun onImportRejected()
        fun onImportAllowed()
    }

    private var listener: BalanceCheckListener? = null

    // Optional addresses
    private var hdAddress: String? = null
    private var sdAddress: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackScreen(ScreenEvent.ONB_RECOVERY_MENU)

        // A missing argument leaves the field null, so sdAddress stays null when newInstance was
        // given none.
        arguments?.getString(ARG_HD_ADDRESS)?.let {
            hdAddress = it
        }

        arguments?.getString(ARG_SD_ADDRESS)?.let {
            sdAddress = it
        }

        // Attaching fails at once if the host does not implement the listener, since row taps
        // report only through it.
        listener = context as? BalanceCheckListener
            ?: throw ClassCastException("$context must implement BalanceCheckListener")

        viewModel = ViewModelProvider(this, viewModelFactory).get(ImportViewModel::class.java)

        // A NO_WALLET error sends the user to the welcome screen and closes this activity. Any
        // other error still draws whatever balances the failure carries, then shows the error.
        observe(viewModel.result, {
            it.handleResource(onSuccess = {
                binding.loading.loadingView.hide()
                setBalances(it)
            }, onError = { error ->
                binding.loading.loadingView.hide()
                if ((error as? AppError)?.type == ErrorType.NO_WALLET) {
                    // No wallet, destination Welcome.
                    Navigator.openWelcome(activity)
                    activity?.finish()
                } else {
                    it.data?.let { balances ->
                        setBalances(balances)
                    }
                    showError(error)
                }
            }, onLoading = {
                binding.loading.loadingView.show()
            })
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.appBarContainer, getString(R.string.onb_import_seed_phrase_title), hdAddress != null)
        setHasOptionsMenu(true)

        binding.list.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.setHasFixedSize(true)
        }

        // Starts the load, whose outcome arrives through the result observer set up in onAttach.
        viewModel.getImportBalances(hdAddress, sdAddress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            useCaseWeakRef.get()?.trackScreen(ScreenEvent.ONB_RECOVERY_MENU_HELP)
            showDialog(InfoModalFragment.newInstance(InfoModal.IMPORT_BALANCE_CHECK))
            return true
        }
        return false
    }

    override fun onCleanup() {
    }

    /**
     * Replaces the whole adapter on each result rather than updating the old one.
     */
    private fun setBalances(items: List<Any>) {
        binding.list.adapter = ImportBalanceAdapter(items) { item, view ->
            view.throttledClick()
                .subscribe {
                    // The boolean the view model passes back chooses the listener call: true
                    // allows the import and false rejects it.
                    viewModel.doCheckXtzHasBalance(item.address) {
                        if (it) {
                            listener?.onImportAllowed()
                        } else {
                            listener?.onImportRejected()
                        }
                    }
                }.addTo(disposables)
        }
    }

    class FragmentBindingFactory : (Fragment) -> FragmentImportBalanceCheckBinding {
        override fun invoke(fragment: Fragment) = FragmentImportBalanceCheckBinding.bind(fragment.requireView())
    }

    companion object {
        private const val ARG_HD_ADDRESS = "args.address.hd"
        private const val ARG_SD_ADDRESS = "args.address.sd"

        /**
         * hdAddress is required here. A null sdAddress is stored as null and read back as null in
         * onAttach.
         */
        fun newInstance(hdAddress: String, sdAddress: String?) = ImportBalanceCheckFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_HD_ADDRESS, hdAddress)
                putString(ARG_SD_ADDRESS, sdAddress)
            }
        }
    }
}
