/*
 * The countdown for the phrase opened from settings. Each tick shows the whole seconds left in the
 * timer tag. At the end it hides the tag and presses back after 500 ms.
 */
package app.onboarding.seedphrase

import android.os.CountDownTimer
import app.util.hide
import app.util.show
import io.calvinor.smartwallet.R

class SeedPhraseTimer(private val fragment: SeedPhraseFragment, millis: Long, interval: Long) :
    CountDownTimer(millis, interval) {

    override fun onFinish() {
        fragment.binding.timerTag.hide()
        fragment.binding.root.postDelayed({ fragment.activity?.onBackPressed() }, 500)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 30999 ms left shows "30".
        val seconds = (millisUntilFinished / 1000).toString()
        fragment.binding.timerTag.text = fragment.getString(R.string.set_recovery_timeout, seconds)
        fragment.binding.timerTag.show()
    }
}
