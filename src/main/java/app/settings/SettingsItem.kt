package app.settings

/**
 * Setting model
 */
class SettingsItem(override val type: SettingType, val detail: String?, val checked: Boolean = false, val hasExternalLink: Boolean = false) : SettingsItem2
