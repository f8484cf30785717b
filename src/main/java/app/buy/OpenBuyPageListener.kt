/*
 * Handles each throttled click on the buy button. It opens the URL from the fragment's getUrl in a
 * custom tab, or through Navigator when no custom tabs browser exists, then copies an address to
 * the clipboard. The clipboard callback is a PostCopyToastAction, which later shows a toast and
 * dismisses the sheet. Nothing runs when the fragment has no context.
 */
package app.buy

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.navigation.Navigator
import app.util.rx.copyToClipboard
import com.weldenor.customtabs.CustomTabActivityHelper
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.functions.Consumer

class OpenBuyPageListener<T : Any>(val fragment: BuyFragment) :
    Consumer<T> {

    override fun accept(t: T) {
        fragment.context?.let { context ->
            fragment.apply {
                // Open buy page
                activity?.let { activity ->
                    val session = customTabActivityHelper.getSession()
                    // Uses the session from the helper created in onAttach, so the tab can reuse
                    // the URL preloaded there.
                    val customTabsIntent = CustomTabsIntent.Builder(session)
                        .setToolbarColor(activity.getColor(R.color.richGradientStart))
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .setShowTitle(true)
                        .build()
                    val drareRa = getUrl()
                    CustomTabActivityHelper.openCustomTab(
                        activity, customTabsIntent, Uri.parse(drareRa),
                        object : CustomTabActivityHelper.CustomTabFallback {
                            // No custom tabs browser available
                            override fun openUri(activity: Activity, uri: Uri) {
                                // Opens the same string used for the tab and ignores the uri
                                // argument.
                                Navigator.openUrl(activity, drareRa)
                            }
                        }
                    )
                }

                // Copy the wallet address
                activity.copyToClipboard(
                    if (buyViewModel.delegate.isProduction) getAddress() else "0x0000000000000000000000000000000000000001",
                    PostCopyToastAction(context, this@OpenBuyPageListener)
                )
            }
        }
    }

    /**
     * Same lookup getUrl uses for externalCustomerId in production, so the copied address matches
     * the one sent to the buy page.
     */
    private fun BuyFragment.getAddress(): String =
        buyViewModel.delegate.userPreferences.getWallet().address

}
