/*
 * Binds a fixed list of setting entries to three kinds of RecyclerView rows: section headers,
 * ordinary setting rows and a delete row. getItemViewType maps each SettingType to a view type
 * number, onCreateViewHolder inflates the layout for that number, and onBindViewHolder casts the
 * entry to SettingsHeaderItem or SettingsItem according to the holder it receives. Ordinary rows
 * get a title, optional detail text, an optional trailing icon, the biometric switch and click
 * handlers, and every click ends in the onItemClick callback passed in. Because holders are
 * reused, each bind of an ordinary row sets or clears the detail, switch and long-click state.
 */
package app.settings

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.hide
import app.util.isNetwork
import app.util.rx.DebouncedClickListener
import app.util.show
import com.google.android.material.switchmaterial.SwitchMaterial
import io.calvinor.smartwallet.R

/**
 * Adapter to show settings
 */
class SettingsAdapter(private val items: List<SettingsItem2>, val onItemClick: (SettingsItem, View) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The numbers returned here must match the cases in onCreateViewHolder: 0 for any header, 2
     * for the delete row, 1 for everything else.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = items[position].type
        return when (viewType) {
            SettingType.HEADER_UPDATE,
            SettingType.HEADER_DELEGATE,
            SettingType.HEADER_SECURITY,
            SettingType.HEADER_OTHER,
            SettingType.HEADER_ABOUT -> 0
            // DELETE_WALLET has its own layout, and its row only gets a click handler in
            // onBindViewHolder.
            SettingType.DELETE_WALLET -> 2
            else -> 1
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Entries with HEADER_ types must be SettingsHeaderItem and all others SettingsItem, or
        // the casts below throw ClassCastException.
        if (holder is HeaderViewHolder) {
            val setting = item as SettingsHeaderItem
            val holderContext = holder.itemView.context
            val headerTitle = when (setting.type) {
                SettingType.HEADER_ABOUT -> holderContext.getString(R.string.set_group_about)
                SettingType.HEADER_SECURITY -> holderContext.getString(R.string.set_group_security)
                SettingType.HEADER_DELEGATE -> holderContext.getString(R.string.set_group_staking)
                SettingType.HEADER_UPDATE -> holderContext.getString(R.string.set_security_title)
                SettingType.HEADER_OTHER -> holderContext.getString(R.string.set_group_other)
                else -> ""
            }

            holder.title.text = headerTitle

        } else if (holder is SettingViewHolder) {
            val setting = item as SettingsItem
            val holderContext = holder.itemView.context

            // Yields null for any type without a case here, and the title text is then left as it
            // was.
            val text = when (setting.type) {
                SettingType.BIOMETRIC_LOGIN -> holderContext.getString(R.string.set_biometric, holderContext.getString(R.string.android_onb_quick_unlock))
                SettingType.EDIT_PIN -> holderContext.getString(R.string.set_edit_pin)
                SettingType.DELEGATE -> holderContext.getString(R.string.set_baker)
                SettingType.RECOVERY_PHRASE -> holderContext.getString(R.string.set_recovery)
                SettingType.ABOUT -> holderContext.getString(R.string.set_about)
                SettingType.FEEDBACK -> holderContext.getString(R.string.set_share_feedback)
                SettingType.PRIVACY_POLICY -> holderContext.getString(R.string.set_privacy)
                SettingType.TERMS -> holderContext.getString(R.string.set_terms)
                SettingType.NEWSLETTER -> holderContext.getString(R.string.set_newsletter)
                SettingType.ATTRIBUTIONS -> holderContext.getString(R.string.set_attributions_title)
                SettingType.MIGRATE_WALLET -> holderContext.getString(R.string.set_migration_title)
                SettingType.NETWORK_CONFIG -> holderContext.getString(R.string.set_dynamic_urls_title)
                SettingType.LOCAL_CURRENCY -> holderContext.getString(R.string.set_currency)
                SettingType.VERSION -> holderContext.getString(R.string.set_version, "1.6.1 (120)")
                else -> null
            }
            if (text != null) {
                holder.title.text = text
                // Three spaces are appended and the ImageSpan replaces only the last one, leaving
                // a two-space gap before the icon; for example "Terms" becomes "Terms   " of
                // length 8, and the span covers index 7 to 8.
                if (setting.hasExternalLink) {
                    // Set External Link Icon
                    holder.title?.let { title ->
                        val textString = "${title.text}   "
                        val textSpan = SpannableStringBuilder(textString)
                        textSpan.setSpan(ImageSpan(title.context, R.drawable.ic_external_link), textString.length - 1, textString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        title.text = textSpan
                    }
                }
            }
            when (setting.type) {
                SettingType.MIGRATE_WALLET -> {
                    // Three leading spaces and a span over index 0 to 1 put the warning icon in
                    // place of the first space, ahead of the detail text.
                    val textString = "   ${holderContext.getString(R.string.set_migration_detail)}"
                    val textSpan = SpannableStringBuilder(textString)
                    textSpan.setSpan(ImageSpan(holderContext, R.drawable.ic_warning), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    show(holder.detail)
                    holder.detail.text = textSpan
                }
                SettingType.VERSION -> {
                    // The version row ignores setting.detail and shows the network name; any
                    // network other than "mainnet" is shown as Testnet.
                    val networkName = when {
                        isNetwork("mainnet") -> "Mainnet"
                        else -> "Testnet"
                    }
                    show(holder.detail)
                    holder.detail.text = networkName
                }
                else -> {
                    // Detail is shown only when non-null; hiding it on null keeps a reused holder
                    // from showing an earlier row's detail.
                    setting.detail?.let {
                        show(holder.detail)
                        holder.detail.text = it
                    } ?: hide(holder.detail)
                }
            }

            // Only the biometric setting shows a toggle; clicking the row flips it
            if (setting.type == SettingType.BIOMETRIC_LOGIN) {
                show(holder.toggle)
                holder.toggle.isChecked = setting.checked
                // CheckedChangeListener sends onItemClick a copy of this setting that carries the
                // switch's new checked value, not the value bound here.
                holder.toggle.setOnCheckedChangeListener(CheckedChangeListener(this, setting))
                // Tapping anywhere on the row flips the switch, so the click reaches onItemClick
                // through the checked-change listener rather than directly.
                holder.itemView?.setOnClickListener(DebouncedClickListener(1000) {
                    holder.toggle.toggle()
                })
            } else {
                // The switch is hidden because a reused holder may have shown it for the biometric
                // row; these rows report the setting unchanged on click.
                hide(holder.toggle)
                holder.itemView.setOnClickListener(DebouncedClickListener(1000) {
                    onItemClick(setting, holder.itemView)
                })
            }
            // Long click
            if (setting.type == SettingType.VERSION) {
                // Only the version row reacts to long press; other rows clear the listener so a
                // reused holder does not keep it.
                holder.itemView.setOnLongClickListener(VersionLongClickListener(holderContext))
            }else{
                holder.itemView.setOnLongClickListener(null)
            }
        } else {
            // The remaining holder is the delete row; it shows no text from the entry and only
            // forwards clicks to onItemClick.
            val setting = item as SettingsItem
            holder.itemView?.setOnClickListener(DebouncedClickListener(1000) {
                onItemClick(setting, holder.itemView)
            })
        }
    }

    /**
     * Inflates one layout per view type number from getItemViewType; any number other than 0 or 2
     * gets the ordinary setting row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_setting_header, parent, false)
                HeaderViewHolder(
                    view
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_settings_delete, parent, false)
                DeleteViewHolder(
                    view
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_settings, parent, false)
                SettingViewHolder(
                    view
                )
            }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header)!!
    }

    inner class DeleteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.setting_container)!!
    }

    /**
     * Each !! throws while the holder is created if the inflated layout lacks that id.
     */
    inner class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.setting_container)!!
        val title: TextView = view.findViewById(R.id.setting_title)!!
        val detail: TextView = view.findViewById(R.id.setting_detail)!!
        val toggle: SwitchMaterial = view.findViewById(R.id.btn_switch)!!
    }


}
