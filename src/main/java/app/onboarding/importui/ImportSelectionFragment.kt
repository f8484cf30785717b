/*
 * Shows the recovery choice screen, with a regular import option and a migration import option.
 * onAttach records the screen event, takes the host as OnImportListener and obtains
 * MigrationPreferencesViewModel. onViewCreated sets up the collapsing header and sends clicks on
 * both options to RecoveryClickHandler with an index. Its subscriptions are added to disposables.
 */
package app.onboarding.importui

import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import e.a.a.b.a.analytics.ScreenEvent
import app.util.addDisposable
import app.util.rx.setupToolbar as setupCollapsingHeader
import app.util.throttledClicks
import app.util.trackScreen
import app.migration.MigrationPreferencesViewModel
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentImportSelectionBinding
import unnamed.RecoveryClickHandler

class ImportSelectionFragment :
    ViewModelFragment(R.layout.fragment_import_selection) {

    /**
     * Binds to requireView(), so it may be read only while the view exists, from onViewCreated
     * onward.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentImportSelectionBinding.bind(fragment.requireView())
    }

    lateinit var viewModel: MigrationPreferencesViewModel

    /**
     * Null when the host context does not implement OnImportListener, so callers must null-check
     * it.
     */
    @JvmField var listener: OnImportListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackScreen(ScreenEvent.ONB_RECOVERY_MENU_NONHD)

        listener = context as? OnImportListener

        // Obtained in onAttach, before any view exists, so it is set by the time onViewCreated
        // runs.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MigrationPreferencesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back arrow shows only when args.navigation is true; missing arguments or a missing
        // key give no back action.
        val arrowBack = arguments?.getBoolean("args.navigation") ?: false
        setupCollapsingHeader(
            binding.appBarContainer,
            title = getString(R.string.onb_import_seed_phrase_title),
            hasBackAction = arrowBack
        )

        binding.regularImport.contactName.setText(R.string.onb_import_selection_regular)
        // The bold font is applied only while the fragment has a context.
        context?.let {
            binding.regularImport.contactName.typeface = ResourcesCompat.getFont(it, R.font.barlow_bold)
        }

        // 0: regular import option
        binding.regularImport.root
            .throttledClicks()
            .subscribe(RecoveryClickHandler<View>(0, this))
            .addDisposable(disposables)

        // Arrow, 1: migration import option
        binding.migrationImport.getArrowClicks()
            .subscribe(RecoveryClickHandler<View>(1, this))
            .addDisposable(disposables)
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }

    /**
     * Implemented by the host context. This class only stores the reference in listener and never
     * calls onImportSelected itself.
     */
    interface OnImportListener {
        fun onImportSelected()
    }
}
