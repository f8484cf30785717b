/*
 * Common contract for settings list entries: each one exposes its SettingType.
 */
package app.settings

interface SettingsItem2 {
    val type: SettingType
}
