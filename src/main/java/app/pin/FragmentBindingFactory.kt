/*
 * Binds the generated PIN layout binding to the fragment's view, which requireView demands already
 * exists.
 */
package app.pin

import androidx.fragment.app.Fragment
import io.calvinor.smartwallet.databinding.FragmentPinCreateBinding

class FragmentBindingFactory : (Fragment) -> FragmentPinCreateBinding {

    override fun invoke(fragment: Fragment): FragmentPinCreateBinding = FragmentPinCreateBinding.bind(fragment.requireView())
}
