/*
 * Gives a SecurityProviderChecker weak references to the activity and to the welcome activity's
 * createDisposables, so the checker does not keep either of them alive.
 */
package app.welcome

import app.activityresult.BaseActivity
import app.securityprovider.SecurityProviderChecker
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class WelcomeSafetyRefs(activity: WelcomeActivity, private val ref: WeakReference<BaseActivity>)
    :
    SecurityProviderChecker() {

    private val listenerRef = ref
    /**
     * Captured once at construction, and the disposables getter returns this same reference each
     * time.
     */
    private val dialogRef = WeakReference<CompositeDisposable?>(activity.createDisposables)

    override val disposables: WeakReference<CompositeDisposable?>
        get() = dialogRef

    override val activityRef: WeakReference<BaseActivity>
        get() = listenerRef
}
