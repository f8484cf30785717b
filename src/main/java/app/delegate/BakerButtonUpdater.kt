/*
 * Clears the loading state, then labels the select-baker button with the given text; requireView
 * throws if the fragment has no view.
 */
package app.delegate

import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R

class BakerButtonUpdater(private val fragment: DelegateListFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.hideLoading()
        val actionSelectBaker = fragment.requireView().findViewById<MaterialButton>(R.id.action_select_baker)!!
        actionSelectBaker.text = it
    }
}
