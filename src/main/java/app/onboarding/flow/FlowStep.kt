package app.onboarding.flow

/**
 * Steps of the wallet onboarding flow, stored in AppPreferences so a relaunch resumes where the
 * flow stopped. CREATE_WALLET is the step before any wallet exists; COMPLETE ends the flow.
 */
enum class FlowStep {
    CREATE_WALLET,
    SEED_PHRASE,
    SET_PIN,
    BIOMETRIC,
    FINAL_SUCCESS,
    COMPLETE
}
