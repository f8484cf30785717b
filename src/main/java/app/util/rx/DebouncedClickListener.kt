/*
 * Ignores clicks that arrive within intervalMillis of the last action. The time is recorded after
 * action returns, so a slow action extends the window.
 */
package app.util.rx

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val intervalMillis: Int, private val action: () -> Unit) :
    View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < intervalMillis) {
            return
        }
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
