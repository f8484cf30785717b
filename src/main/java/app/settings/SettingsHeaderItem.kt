/*
 * A section-title row that carries only its setting type.
 */
package app.settings

class SettingsHeaderItem(override val type: SettingType) : SettingsItem2
