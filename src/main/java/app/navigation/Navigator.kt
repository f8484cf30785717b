/*
 * Central place for starting screens from any Context. Every entry point returns without doing
 * anything when the context is null. launchForResult uses startActivityForResult with a
 * RequestCode only when the context is an Activity, and otherwise falls back to a plain launch.
 * openUrl and openOperation open browser links. openSend and openWelcome build intents that carry
 * the shared arg.screen.source extra.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.contact.MagmaContact as Contact
import app.model.token.TokenInfoBundle
import app.util.isMainnet
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity
import io.calvinor.smartwallet.ui.send.SendActivity

/**
 * Navigator realizes the different jumps between activities
 */
object Navigator : ActivityLauncher {

    fun launchForResult(context: Context?, intentToLaunch: Intent, requestCode: RequestCode, options: Bundle? = null) {
        if (context == null) return

        if (context is Activity) {
            // options are passed only on the fallback path below.
            startActivityForRequest(context, intentToLaunch, requestCode)
        } else {
            // Only an Activity offers startActivityForResult, so on this path the request code is
            // dropped and no result comes back.
            launch(context, intentToLaunch, options)
        }

    }

    override fun launch(context: Context?, intentToLaunch: Intent, options: Bundle?) {
        context?.startActivity(intentToLaunch, options)
    }

    fun openUrl(context: Context?, url: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Launches only when some installed activity can handle the link; otherwise the call does
        // nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            launch(context, intent)
        }
    }

    fun openWelcome(context: Context?, flags: Int?, source: Int) {
        if (context == null) return
        val intent = Intent(context, WelcomeActivity::class.java)
        intent.putExtra("arg.screen.source", source)
        // Non-null flags replace every flag already on the intent rather than adding to them.
        if (flags != null) {
            intent.flags = flags
        }
        launch(context, intent)
    }

    fun startActivityForRequest(activity: Activity, intent: Intent, requestCode: RequestCode) {
        activity.startActivityForResult(intent, requestCode.code)
    }

    fun openOperation(context: Context?, operationHash: String) {
        // The explorer base URL depends on whether the network is mainnet, and the operation hash
        // is appended as the path.
        val url = if (isMainnet("mainnet")) "https://tzkt.io/" else "https://florencenet.tzkt.io/"
        openUrl(context, url + operationHash)
    }

    fun openSend(context: Context?, source: Int, token: TokenInfoBundle?, contact: Contact?) {
        if (context == null) return
        val intent = Intent(context, SendActivity::class.java)
        intent.putExtra("arg.screen.source", source)
        intent.putExtra("arg.token", token)
        intent.putExtra("arg.contact", contact)
        // Started with RequestCode.SEND (4060) so that the calling activity can match the result.
        launchForResult(context, intent, RequestCode.SEND)
    }
}
