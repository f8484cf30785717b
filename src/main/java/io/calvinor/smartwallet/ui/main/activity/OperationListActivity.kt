/*
 * Hosts OperationListFragment in the container and hands it the launching intent's extras
 * unchanged as its arguments. The fragment is created only on first start; after recreation the
 * fragment manager restores the existing one.
 */
package io.calvinor.smartwallet.ui.main.activity

import android.os.Bundle
import app.activityresult.BaseActivity
import app.main.nav.operations.OperationListFragment
import io.calvinor.smartwallet.R

/**
 * The operations history of one contact, passed as "args.activity.contact".
 */
class OperationListActivity : BaseActivity(R.layout.activity_fragment) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // The extras Bundle is passed as is, and it is null when the intent carries no extras.
            val fragment = OperationListFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, fragment)
                .commit()
        }
    }
}
