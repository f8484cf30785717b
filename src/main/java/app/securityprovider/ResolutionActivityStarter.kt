/*
 * Starts the given intent from a BaseActivity for a result under PROVIDER_ERROR_DIALOG_CODE, the
 * request code SecurityProviderChecker listens on.
 */
package app.securityprovider

import android.content.Intent
import app.activityresult.BaseActivity
import app.navigation.RequestCode

object ResolutionActivityStarter : (BaseActivity, Intent) -> Unit {
	override fun invoke(context: BaseActivity, intent: Intent) {
		context.startActivityForResult(intent, RequestCode.PROVIDER_ERROR_DIALOG_CODE.code)
	}
}
