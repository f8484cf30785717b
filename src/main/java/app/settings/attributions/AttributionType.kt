/*
 * Attribution categories; the adapter maps each to a description string.
 */
package app.settings.attributions

/**
 * Types of attributions
 */
enum class AttributionType {
    BAKER_DATA,
    PRICING_DATA,
    OPERATION_DATA,
    LOCALIZATION
}
