/*
 * Picks the screen to open at app start and then closes itself. onCreate applies the launcher
 * theme, injects the resolver and keeps the launching intent's data URI. onStart passes that URI
 * to AuthStateResolver, starts the activity for the returned state and finishes. Injection in
 * onCreate has to come before onStart, which reads the lateinit resolver.
 */
package io.calvinor.smartwallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.openWelcome
import app.model.state.StartDestination
import app.model.state.AppState as AuthState
import app.auth.AuthStateResolver
import app.navigation.Navigator
import io.calvinor.smartwallet.MagmaApplication
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.login.LoginActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.smartwallet.ui.onboarding.OnboardingActivity
import javax.inject.Inject

/**
 * Launcher activity for splash screen handling and resolving what to open after app starts.
 */
class LaunchActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: AuthStateResolver
    private var deeplinkUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher theme is set before super.onCreate so that it is in place when the window
        // is created.
        setTheme(R.style.AppTheme_Launcher)
        super.onCreate(savedInstanceState)

        (application as MagmaApplication).appComponent.injectLaunchActivity(this)

        // When the intent carries no data, deeplinkUri stays null and the resolver receives null.
        intent.data?.toString()?.let {
            deeplinkUri = it
        }

    }

    override fun onStart() {
        super.onStart()
        // Every AuthState value has a branch, and UNLOGGED falls back to the welcome screen just
        // like FIRST_TIME.
        when (viewModel.resolveAuthState(deeplinkUri)) {
            AuthState.FIRST_TIME -> Navigator.openWelcome(this)
            AuthState.PENDING_LOGIN -> openLogin()
            AuthState.ACTIVE -> openHome()
            AuthState.PENDING_ONBOARDING -> openOnboarding()
            AuthState.UNLOGGED -> Navigator.openWelcome(this)
            AuthState.DEEPLINK -> openDeeplink()
        }
        // Finishing removes the launcher from the back stack, so Back from the opened screen does
        // not return here.
        finish()
    }

    private fun openOnboarding() {
        val intent = Intent(this, OnboardingActivity::class.java);
        // CLEAR_TASK with NEW_TASK clears the current task, so onboarding becomes its only
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent, null)
    }

    private fun openHome() {
        startActivity(MainActivity.Companion.buildIntent(this, StartDestination.LAUNCHER), null)
    }

    private fun openLogin() {
        startActivity(LoginActivity.buildIntent(this), null)
    }

    private fun openDeeplink() {
        // Forwards the URI kept in onCreate so that MainActivity can handle the deep link.
        startActivity(MainActivity.buildIntent(this, deeplinkUri, StartDestination.LAUNCHER), null)
    }
}
