/*
 * Five start destination constants, none carrying data or behaviour.
 */
package app.model.state

/**
 * Possible start destinations
 */
enum class StartDestination {
    LAUNCHER,
    ONBOARDING,
    WELCOME_LOGIN,
    BUY_XTZ,
    DEFAULT
}
