@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.RequestCode
import app.model.token.TokenInfoBundle

/**
 * Starts the intent for a result under the request code (a plain start from a non-Activity
 * context).
 */
fun Navigator.startForResult(context: Context?, intent: Intent, requestCode: RequestCode) =
    launchForResult(context, intent, requestCode)

fun Navigator.navigateForResult(context: Context?, intent: Intent, requestCode: RequestCode, options: Bundle? = null) =
    launchForResult(context, intent, requestCode, options)

/**
 * The welcome screen with the intent's own flags and no screen source.
 */
fun Navigator.openWelcome(context: Context?) = openWelcome(context, null, 0)

fun Navigator.openBrowser(context: Context?, url: String) = openUrl(context, url)

/**
 * The send screen opened from the balances: [status] goes as the screen source and [holding] as
 * the preselected token.
 */
fun Navigator.navigateToBalanceStatus(context: Context?, status: Int, holding: TokenInfoBundle?) =
    openSend(context, status, holding, null)
