package app.delegate

import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R

/**
 * Shows the bakers. A row picks its baker, the current baker's remove button clears the choice;
 * either closes the sheet.
 */
class DelegateDataPresenter(private val fragment: DelegateListFragment2) : (DelegateData) -> Unit {
    override fun invoke(data: DelegateData) {
        fragment.getBinding().list.adapter = BakerListAdapter(data.delegates) { item, row ->
            row.setOnClickListener {
                fragment.listener?.onBakerSelected(fragment.viewModel.findBaker(item.address, item.name))
                fragment.dismiss()
            }
            row.findViewById<MaterialButton>(R.id.action_remove)!!.setOnClickListener {
                fragment.listener?.onBakerCleared()
                fragment.dismiss()
            }
        }
    }
}
