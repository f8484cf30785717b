/*
 * Shows a bottom sheet whose button opens an external buy page in a custom tab. onAttach gets
 * BuyViewModel from the host activity, then passes getUrl's result to the tab helper so the page
 * can be preloaded. onViewCreated sends throttled button clicks to OpenBuyPageListener, which
 * reads the helper, the view model and getUrl back from this fragment. The click subscription is
 * added to the base class's disposables.
 */
package app.buy

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import io.calvinor.smartwallet.databinding.FragmentBuyXtzBinding
import app.injection.account.DrareRaConfig
import app.activityresult.BaseActivity
import app.activityresult.BaseBottomSheetDialogFragment
import app.util.addTo
import app.util.rx.getDeviceLocale
import app.util.rx.setupToolbar
import app.util.throttleClicks
import com.weldenor.customtabs.CustomTabActivityHelper

class BuyFragment: BaseBottomSheetDialogFragment() {

    /**
     * Assigned only when the host is a BaseActivity, yet getUrl and OpenBuyPageListener read it
     * without a check.
     */
    lateinit var buyViewModel: BuyViewModel
    lateinit var customTabActivityHelper: CustomTabActivityHelper

    val binding: FragmentBuyXtzBinding
        get() = viewBinding as FragmentBuyXtzBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseActivity)?.let { activity ->
            buyViewModel = ViewModelProvider(activity, activity.viewModelFactory).get(BuyViewModel::class.java)
        }
        customTabActivityHelper = CustomTabActivityHelper(context, lifecycle)
        // Must come after the view model lookup, because getUrl reads buyViewModel; preloading
        // here lets the tab open faster on a later click.
        customTabActivityHelper.mayLaunchUrl(Uri.parse(getUrl()), null, null)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentBuyXtzBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, true)
        binding.actionBuy.throttleClicks()
            .subscribe(OpenBuyPageListener(this))
            .addTo(disposables)
    }

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * In production this uses the production host and the current wallet address; otherwise it
     * uses the other host, the fixed address literal and sets currencyCode to eth. Example:
     * outside production with device language de, the result is host?apiKey=<key> followed by
     * &currencyCode=eth, &language=de, &externalCustomerId=<fixed address> and the defaultParams
     * entries, in HashMap iteration order.
     */
    fun getUrl(): String {
        val config = buyViewModel.delegate
        val lang = context.getDeviceLocale().language
        var host = "https://buy-staging.drarera.io"
        var accountId = "0x0000000000000000000000000000000000000001"
        if (config.isProduction) {
            host = "https://buy.drarera.io"
            accountId = config.userPreferences.getWallet().address
        }
        var url = "$host?apiKey=${config.apiKey}"
        // Copied so that edits made on each call never change the shared defaults.
        val params = HashMap(DrareRaConfig.defaultParams)
        if (!config.isProduction) {
            params["currencyCode"] = "eth"
        }
        params["language"] = lang
        params["externalCustomerId"] = accountId
        params.forEach { url += "&${it.key}=${it.value}" }
        return url
    }

    companion object
}
