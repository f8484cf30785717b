/*
 * Lists every settings row kind; HEADER_ values become section titles, DELETE_WALLET gets its own
 * row, others ordinary rows.
 */
package app.settings

enum class SettingType {
    HEADER_UPDATE,
    HEADER_DELEGATE,
    HEADER_SECURITY,
    HEADER_ABOUT,
    HEADER_OTHER,
    BIOMETRIC_LOGIN,
    EDIT_PIN,
    DELEGATE,
    RECOVERY_PHRASE,
    ABOUT,
    FEEDBACK,
    PRIVACY_POLICY,
    TERMS,
    NEWSLETTER,
    ATTRIBUTIONS,
    MIGRATE_WALLET,
    NETWORK_CONFIG,
    LOCAL_CURRENCY,
    DELETE_WALLET,
    VERSION
}
