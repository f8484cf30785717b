/*
 * Maps stored wallet, login and onboarding progress to an AppState. A user counts as logged in
 * only with a non-blank wallet address and completed onboarding. Everyone else is sorted first by
 * any cached login step, then by onboarding step.
 */
package app.auth

import app.wallet.core.data.onboarding.LoginStep
import app.onboarding.flow.FlowStep as OnboardingStep
import app.storage.prefs.AppPreferences
import app.storage.prefs.UserPreferences
import app.model.state.AppState
import app.util.viewmodel.BaseViewModel

class AuthStateResolver(
    private val userPreferences: UserPreferences,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Exposes the same AppPreferences instance that was passed to the constructor.
     */
    val flow: AppPreferences
        get() = appPreferences

    fun resolveAuthState(screenName: String?): AppState {
        val walletAddress: String? = userPreferences.getSharedPreferences()?.getString("user.wallet.address", null)
        //user is logged in
        val authState: AppState
        if (walletAddress != null && walletAddress.isNotBlank() && appPreferences.getOnboardingStep() == OnboardingStep.COMPLETE) {
            // A stored cancel flag overrides a logged-in session. Otherwise any non-null screen
            // name, even an empty one, gives DEEPLINK.
            authState = if (appPreferences.getBoolean("app.auth.cancelled"))
                AppState.UNLOGGED
            else if (screenName != null) AppState.DEEPLINK else AppState.ACTIVE
        } else {
            val cachedStep = appPreferences.getString("app.login.step")
            // valueOf throws IllegalArgumentException when the cached text matches no LoginStep
            // constant.
            val step = if (cachedStep == null) LoginStep.UNKNOWN else LoginStep.valueOf(cachedStep)
            //user is in the middle of login process
            authState =
                if (step != LoginStep.UNKNOWN) AppState.PENDING_LOGIN
                else if (appPreferences.getOnboardingStep() == OnboardingStep.CREATE_WALLET) AppState.FIRST_TIME
                else AppState.PENDING_ONBOARDING
        }
        return authState
    }
}
