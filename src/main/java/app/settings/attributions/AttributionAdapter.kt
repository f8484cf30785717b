/*
 * Shows each attribution as a row with its name, a localized description for its type and a short
 * URL. The list is fixed when the adapter is built. onItemClick is not a click callback: it is
 * invoked on every bind with the row's full URL and view, so the caller can attach its own
 * listener.
 */
package app.settings.attributions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.RowAttributionBinding

/**
 * RecyclerView adapter showing the list of service attributions
 */
class AttributionAdapter(
    private val values: List<AttributionForView>,
    private val onItemClick: (String, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowAttributionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val attribution = values[position]
        // Every holder comes from onCreateViewHolder, so this cast to ViewHolder always holds.
        holder as ViewHolder
        holder.binding.attributionName.text = attribution.name
        // The when covers all four AttributionType values, so a new type will not compile until it
        // gets a string.
        val type = when (attribution.type) {
            AttributionType.BAKER_DATA -> context.getString(R.string.set_attributions_baker_data)
            AttributionType.PRICING_DATA -> context.getString(R.string.set_attributions_pricing_data)
            AttributionType.OPERATION_DATA -> context.getString(R.string.set_attributions_activity_data)
            AttributionType.LOCALIZATION -> context.getString(R.string.set_attributions_strings)
        }
        holder.binding.attributionDescription.text = type
        holder.binding.attributionUrl.text = attribution.vanityUrl
        // This runs on each bind, so a recycled row gets the listener for its new URL.
        onItemClick(attribution.url, holder.itemView)
    }

    inner class ViewHolder(val binding: RowAttributionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
