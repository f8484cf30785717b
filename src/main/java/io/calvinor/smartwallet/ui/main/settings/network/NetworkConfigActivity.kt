/*
 * Hosts NetworkConfigFragment in the container and closes when the fragment reports a save through
 * NetworkConfigListener. getStartIntent builds the explicit launch intent. setUpActivity runs on
 * each creation, while the fragment is added only when there is no saved state.
 */
package io.calvinor.smartwallet.ui.main.settings.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.addFragment
import app.wallet.core.extensions.setUpActivity
import app.activityresult.BaseActivity
import app.network.config.NetworkConfigFragment
import io.calvinor.smartwallet.R

class NetworkConfigActivity : BaseActivity(R.layout.activity_fragment), NetworkConfigFragment.NetworkConfigListener {

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, NetworkConfigActivity::class.java)
    }

    /**
     * Called by the form once the checked providers are saved.
     */
    override fun onNetworkConfigSaved() {
        // Returns to whichever screen started this one, without setting a result.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpActivity()

        if (savedInstanceState == null) {
            // Skipped on recreation because the fragment manager restores the existing fragment.
            addFragment(NetworkConfigFragment(), R.id.container_fragment)
        }
    }
}
