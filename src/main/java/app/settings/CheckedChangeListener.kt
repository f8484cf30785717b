/*
 * Copies the bound setting with the switch's new checked state and hands that copy to the
 * adapter's click callback.
 */
package app.settings

import android.widget.CompoundButton

class CheckedChangeListener(private val adapter: SettingsAdapter, private val item: SettingsItem) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val newItem = SettingsItem(item.type, item.detail, isChecked)
        adapter.onItemClick(newItem, buttonView)
    }
}
