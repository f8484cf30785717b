package app.model.state

/**
 * Possible states of the app
 */
enum class AppState {
    /**
     * Declaration order fixes ordinal values. Reordering changes ordinal and compareTo results.
     */
    PENDING_ONBOARDING,
    PENDING_LOGIN,
    ACTIVE,
    UNLOGGED,
    FIRST_TIME,
    DEEPLINK
}
