package io.calvinor.smartwallet.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.activityresult.BaseActivity
import app.model.state.StartDestination
import app.onboarding.flow.FlowStep
import app.onboarding.importflow.ImportBalanceCheckFragment
import app.onboarding.importui.ImportSelectionFragment
import app.pin.PinCreateFragment
import app.recovery.importflow.ImportSeedPhraseFragment
import app.storage.prefs.AppPreferences
import app.util.replaceFragment
import app.util.showSnackbar
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.main.MainActivity
import java.lang.ref.WeakReference

/**
 * Imports a wallet: recovery phrase, then the address that holds the funds, then regular or
 * old-wallet (to migrate) import, then the PIN.
 */
class LoginActivity :
    BaseActivity(R.layout.activity_fragment),
    ImportSeedPhraseFragment.SeedPhraseImportListener,
    ImportSelectionFragment.OnImportListener,
    ImportBalanceCheckFragment.BalanceCheckListener,
    PinCreateFragment.PinCreateListener {

    companion object {
        fun buildIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(ImportSeedPhraseFragment(), R.id.container_fragment)
        }
    }

    override fun onSeedPhraseImported(hdAddress: String, sdAddress: String?) {
        replaceFragment(ImportBalanceCheckFragment.newInstance(hdAddress, sdAddress), R.id.container_fragment)
    }

    override fun onImportAllowed() {
        // The picked wallet is stored (which clears the user's data); then regular or old-wallet
        // import sets whether the wallet still needs a migration.
        val selection = ImportSelectionFragment()
        selection.arguments = Bundle().apply { putBoolean("args.navigation", true) }
        replaceFragment(selection, R.id.container_fragment)
    }

    override fun onImportSelected() {
        replaceFragment(PinCreateFragment.newInstance(), R.id.container_fragment)
    }

    override fun onImportRejected() {
        findViewById<android.view.View>(R.id.container_fragment).showSnackbar(getString(R.string.error_insufficient_funds))
    }

    override fun onPinCreated() {
        // The wallet is stored; with the flow complete the next start goes to the main screen.
        AppPreferences(WeakReference(this)).setStep(FlowStep.COMPLETE)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("arg.launch.source", StartDestination.WELCOME_LOGIN.name)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent, null)
    }

    override fun onBackPressed() {
        handleBackPressed()
    }
}
