/*
 * Builds the confirmation-details view binding from a fragment's root view, for use as a
 * view-binding delegate factory.
 */
package app.exchange.options

import androidx.fragment.app.Fragment
import app.ui.binding.ConfirmationDetailsBinding

class PriceImpactBindingFactory : (Fragment) -> ConfirmationDetailsBinding {

    /**
     * requireView throws if the fragment has no view yet or its view is already destroyed.
     */
    override fun invoke(fragment: Fragment): ConfirmationDetailsBinding {
        return ConfirmationDetailsBinding.bind(fragment.requireView())
    }
}
