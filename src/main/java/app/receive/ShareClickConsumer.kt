/*
 * On a share click, sends the displayed address text with a subject string through the activity's
 * share helper. Nothing happens when no activity is attached.
 */
package app.receive

import android.view.View
import app.util.shareText
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.functions.Consumer

class ShareClickConsumer<T : Any>(private val fragment: ReceiveFragment) : Consumer<T> {

    override fun accept(t: T) {
        val view = t as View
        val string = fragment.binding.qrView.tzAddress.text.toString()
        val subject = fragment.getString(R.string.rec_action_share_subject)
        fragment.activity?.shareText(string, subject, null)
    }
}
