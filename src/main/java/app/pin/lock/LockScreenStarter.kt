package app.pin.lock

import android.content.Intent
import app.activityresult.BaseActivity
import app.navigation.RequestCode
import app.navigation.lifecycle.LifecycleEvent
import io.calvinor.smartwallet.ui.security.lock.AuthLoginActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens the unlock screen when the app comes back from the background (LifecycleSignal.events);
 * its result comes back under RequestCode.AUTH_LOGIN.
 */
class LockScreenStarter(private val activity: BaseActivity) : Consumer<LifecycleEvent> {
    override fun accept(event: LifecycleEvent) {
        if (event == LifecycleEvent.COME_FROM_BACKGROUND) {
            activity.startActivityForResult(Intent(activity, AuthLoginActivity::class.java), RequestCode.AUTH_LOGIN.code)
        }
    }
}
