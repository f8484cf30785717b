package io.calvinor.smartwallet.ui.main.contact.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.activityresult.BaseActivity
import app.contact.MagmaContact
import app.ui.contact.add.AddContactFragment
import app.ui.contact.add.ContactPermissionFragment
import io.calvinor.smartwallet.R

/**
 * Adds a contact, or edits the one passed as "args.add_contact.contact". Without the contacts
 * permissions it first shows their rationale; the saved contact goes back to the caller under the
 * same key.
 */
class AddContactActivity : BaseActivity(R.layout.activity_fragment), AddContactFragment.OnContactSavedListener,
    ContactPermissionFragment.AddressSetListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val granted = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS).all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                showForm()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_fragment, ContactPermissionFragment())
                    .commit()
            }
        }
    }

    override fun onPermissionsGranted() {
        showForm()
    }

    /**
     * The form reads the caller's extras ("args.add_contact.contact") as its arguments.
     */
    private fun showForm() {
        val fragment = AddContactFragment().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, fragment)
            .commit()
    }

    override fun onContactSaved(contact: MagmaContact) {
        setResult(Activity.RESULT_OK, Intent().putExtra("args.add_contact.contact", contact))
        finish()
    }
}
