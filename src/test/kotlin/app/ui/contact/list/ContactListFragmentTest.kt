/*
 * Checks that the contacts tab starts empty. After two contacts with Tezos addresses are added,
 * Dave first and Carol second, it checks that they are listed by name.
 */
package app.ui.contact.list

import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.main.contact.edit.CAROL
import io.calvinor.smartwallet.ui.main.contact.edit.addContact
import io.calvinor.smartwallet.ui.main.contact.edit.startUnlocked
import io.calvinor.smartwallet.ui.main.contact.edit.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactListFragmentTest {

    @Test
    fun theContactsTabListsThePhoneBookContactsWithATezosAddressByName() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            // Before any contact is added, the tab shows con_empty.
            host.tap("nav_contacts").until { host.activity.getString(R.string.con_empty) in host.texts() }
            assertTrue(host.activity.getString(R.string.con_empty) in host.texts())
            addContact(host, "Dave", Wallets.BOB_ADDRESS)
            addContact(host, "Carol", CAROL)
            host.until { "Carol" in host.texts() }
            // Filtering the texts keeps their screen order, so Carol before Dave, although added
            // second, shows the list is sorted by name.
            assertEquals(listOf("Carol", "Dave"), host.texts().filter { it == "Carol" || it == "Dave" })
        } finally {
            server.stop()
        }
    }
}
