/*
 * Shows AttributionsFragment in the container after setUpActivity runs on this activity.
 * getStartIntent builds the explicit intent that opens this screen.
 */
package io.calvinor.smartwallet.ui.main.settings.attributions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.addFragment
import app.wallet.core.extensions.setUpActivity
import app.activityresult.BaseActivity
import app.settings.attributions.AttributionsFragment
import io.calvinor.smartwallet.R

class AttributionsActivity : BaseActivity(R.layout.activity_fragment) {

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, AttributionsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation, before any fragment is added.
        setUpActivity()

        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds.
        if (savedInstanceState == null) {
            addFragment(AttributionsFragment(), R.id.container_fragment)
        }
    }
}
