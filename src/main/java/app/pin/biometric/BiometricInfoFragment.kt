/*
 * Shows the onboarding screen that offers biometric login. On attach it reports the screen,
 * requires the host context to be a BiometricListener and builds its BiometricViewModel. Once the
 * view exists, it fills a shared info layout with text, a Lottie animation and two throttled
 * buttons. The buttons pass their clicks to a BiometricAuthConsumer with 0 for the yes button and
 * 1 for the no button. Other classes in this package read the fragment's viewModel, listener and
 * view.
 */
package app.pin.biometric

import unnamed.BiometricAuthConsumer
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import e.a.a.b.a.analytics.ScreenEvent
import app.util.addTo
import app.ui.makeVisible
import app.util.trackScreen as reportScreen
import app.util.throttleClicks
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.ViewInfoBinding

class BiometricInfoFragment : ViewModelFragment(R.layout.view_info) {

    private val binding: ViewInfoBinding by viewBinding { fragment: Fragment -> ViewInfoBinding.bind(fragment.requireView()) }
    lateinit var viewModel: BiometricViewModel
    @JvmField var listener: BiometricListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        reportScreen(ScreenEvent.ONB_BIOMETRIC_PROMPT)
        // The safe cast leaves listener null for a context without the interface. The next check
        // turns that into a ClassCastException, so attaching fails at once.
        listener = context as? BiometricListener
        if (listener == null) {
            throw ClassCastException("$context must implement BiometricSetListener")
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(BiometricViewModel::class.java)
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val introText = getString(R.string.android_onb_biometric_prompt)
        binding.detail.makeVisible()
        binding.detail.text = introText

        binding.animationView.makeVisible()
        // The margin is changed on the layout params and the params are assigned back, so the view
        // picks up the new top margin.
        val animLayoutParams = binding.animationView.layoutParams as ConstraintLayout.LayoutParams
        animLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_medium_x)
        binding.animationView.layoutParams = animLayoutParams

        // The image folder is set before the animation is loaded so the animation can find its
        // images.
        binding.animationView.imageAssetsFolder = "lottie_anim_biometric/"
        binding.animationView.setAnimation(R.raw.anim_biometric)

        binding.actionPrimary.text = getString(R.string.android_onb_biometric_prompt_yes)
        binding.actionPrimary.makeVisible()
        // Each subscription is added to disposables, so it lives only as long as that container
        // keeps it.
        binding.actionPrimary.throttleClicks().subscribe(BiometricAuthConsumer<View>(0, this)).addTo(disposables)

        binding.actionSecondary.text = getString(R.string.onb_biometric_prompt_no)
        binding.actionSecondary.makeVisible()
        binding.actionSecondary.throttleClicks().subscribe(BiometricAuthConsumer<View>(1, this)).addTo(disposables)
    }

    interface BiometricListener {
        fun onBiometricSuccess()
        fun onBiometricSkipped()
    }
}
