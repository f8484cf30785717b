/*
 * Attaches an OptionClickListener for one option to its view. isSaved carries the fragment's
 * hasBalance value from view creation.
 */
package app.contact.detail

import android.view.View

class OptionBinder(val fragment: ContactDetailFragment, val isSaved: Boolean) : (OptionType, View) -> Unit {

    override fun invoke(option: OptionType, view: View) {
        view.setOnClickListener(OptionClickListener(this, option))
    }
}
