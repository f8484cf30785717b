package app.settings.attributions

/**
 * UI model for a service attribution row.
 */
data class AttributionForView(val name: String, val type: AttributionType, val vanityUrl: String, val url: String)
