/*
 * Checks how AuthStateResolver turns stored preferences and an optional link into an AppState,
 * using Robolectric's application context. Both preference stores and the resolver are built from
 * the same context for each test instance. Values a test writes through appPreferences or
 * userPreferences are therefore what the next resolveAuthState call reads. Each test writes one
 * precondition at a time and checks the resolved state after each write.
 */
package app.auth

import android.content.Context
import app.model.state.AppState
import app.onboarding.flow.FlowStep
import app.storage.prefs.AppPreferences
import app.storage.prefs.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/** The decision the start rests on: which screen a launch leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthStateResolverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val appPreferences = AppPreferences(WeakReference(context))
    private val userPreferences = UserPreferences(WeakReference(context))
    private val resolver = AuthStateResolver(userPreferences, appPreferences)

    /**
     * commit writes synchronously, so the address is stored before the next resolveAuthState call
     * runs.
     */
    private fun storeWallet() {
        userPreferences.getSharedPreferences()!!.edit().putString("user.wallet.address", "tz1YUidyPc4CZofVXt1opjbLoxWRtdTnnkfe").commit()
    }

    @Test
    fun withoutAWalletTheAppStartsFromTheBeginning() {
        // With no wallet and no step stored, a null link gives FIRST_TIME. Storing SET_PIN turns
        // the same call into PENDING_ONBOARDING, so the stored step decides between the two.
        assertEquals(AppState.FIRST_TIME, resolver.resolveAuthState(null))
        appPreferences.setStep(FlowStep.SET_PIN)
        assertEquals(AppState.PENDING_ONBOARDING, resolver.resolveAuthState(null))
    }

    @Test
    fun aWalletWithFinishedOnboardingOpensHomeOrTheDeeplink() {
        storeWallet()
        appPreferences.setStep(FlowStep.COMPLETE)
        assertEquals(AppState.ACTIVE, resolver.resolveAuthState(null))
        // The same preferences with a non-null link give DEEPLINK instead of ACTIVE. Once
        // "app.auth.cancelled" is true, that link resolves to UNLOGGED, so the flag outranks the
        // link.
        assertEquals(AppState.DEEPLINK, resolver.resolveAuthState("exampleapp://home"))
        appPreferences.put("app.auth.cancelled", true)
        assertEquals(AppState.UNLOGGED, resolver.resolveAuthState("exampleapp://home"))
    }
}
