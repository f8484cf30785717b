package app.wallet.core.data.onboarding

/**
 * Step of a login in progress, stored by name under "app.login.step"; UNKNOWN means none.
 */
enum class LoginStep {
    UNKNOWN
}
