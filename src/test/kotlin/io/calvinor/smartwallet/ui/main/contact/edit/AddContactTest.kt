package io.calvinor.smartwallet.ui.main.contact.edit

import android.Manifest
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Im
import android.provider.ContactsContract.Data
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** carol of the stand-in seed: alice's counterpart in her history. */
const val CAROL = "tz1M2RFUN4ZYPUhErJiiDZzxfWq63z4cRDfw"

/** From the Contacts tab: add a contact as a user does, picking the device's account for it. */
fun addContact(host: Host, name: String, address: String) {
    host.tap("nav_contacts").tap("action_add_contact").type("name", name).type("address", address)
        .tap("action_next").pickAccount("wallet@example.com").until { host.activity !is AddContactActivity }
        // The list reloads when its page resumes (the host does not pause the screen under another).
        .tap("nav_balance").tap("nav_contacts")
}

/** Starts the app from the launcher and unlocks it with the PIN, as a user does. */
fun startUnlocked(): Host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
    .type("pin_input", Wallets.PIN).tap("action_next").until { host -> host.activity is MainActivity }

/** Lets the app work (background work included) until [done] holds, for at most ten seconds. */
fun Host.until(done: (Host) -> Boolean): Host = apply {
    val end = System.currentTimeMillis() + 10_000
    while (!done(this) && System.currentTimeMillis() < end) settle(100)
}

/** The Tezos addresses the device's phone book holds, by contact name. */
fun phoneBook(context: Context): Map<String, String> {
    val rows = HashMap<String, String>()
    context.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.DISPLAY_NAME, Im.DATA),
        "${Im.CUSTOM_PROTOCOL} = ?", arrayOf("Tezos Address"), null)?.use {
        while (it.moveToNext()) rows[it.getString(0)] = it.getString(1).substringAfter("//")
    }
    return rows
}

@RunWith(RobolectricTestRunner::class)
class AddContactTest {

    @Test
    fun aContactAddedFromTheContactsTabIsListedAndInThePhoneBook() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            addContact(host, "Carol", CAROL)
            assertTrue(host.activity is MainActivity)
            assertTrue("Carol" in host.texts())
            assertEquals(mapOf("Carol" to CAROL), phoneBook(host.activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anInvalidAddressOrAnEmptyNameCannotBeSaved() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            host.tap("nav_contacts").tap("action_add_contact").type("name", "Carol").type("address", "tz1notAnAddress")
            assertTrue(host.activity.getString(R.string.error_invalid_address) in host.texts())
            assertFalse(host.find("action_next").isEnabled)
            host.type("address", CAROL).type("name", "")
            assertFalse(host.find("action_next").isEnabled)
            host.type("name", "Carol")
            assertTrue(host.find("action_next").isEnabled)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withoutTheContactsPermissionTheRationaleShows() {
        val server = Services.start()
        try {
            Wallets.restore()
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            val host = startUnlocked()
            host.tap("nav_contacts").tap("action_add_contact")
            host.until { host.activity.getString(R.string.con_permission_info) in host.texts() }
            assertTrue(host.activity.getString(R.string.con_permission_info) in host.texts())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theTitleMovesToTheToolbarWhileTheBarIsCollapsedAndBack() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            host.tap("nav_contacts").tap("action_add_contact")
            val title = host.activity.getString(R.string.con_add_title)
            val bar = host.find("app_bar") as AppBarLayout
            bar.setExpanded(false, false)
            host.settle()
            assertEquals(title, (host.find("toolbar") as Toolbar).title)
            assertFalse(host.activity.findViewById<android.view.View>(R.id.expanded_title)!!.isShown)
            bar.setExpanded(true, false)
            host.settle()
            assertNull((host.find("toolbar") as Toolbar).title)
            assertTrue(host.activity.findViewById<android.view.View>(R.id.expanded_title)!!.isShown)
        } finally {
            server.stop()
        }
    }
}
