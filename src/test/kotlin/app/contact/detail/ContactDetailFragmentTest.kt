/*
 * Takes one contact through copy, edit and delete, using helpers shared with the contact edit
 * tests: startUnlocked, addContact, phoneBook and until. phoneBook gives the stored contacts as a
 * name-to-address map, so each step is checked against stored data and not only the screen. Each
 * action is followed by until on the condition the next assertion needs, so the check runs after
 * the change has shown up.
 */
package app.contact.detail

import android.content.ClipboardManager
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.smartwallet.ui.main.contact.edit.CAROL
import io.calvinor.smartwallet.ui.main.contact.edit.addContact
import io.calvinor.smartwallet.ui.main.contact.edit.phoneBook
import io.calvinor.smartwallet.ui.main.contact.edit.startUnlocked
import io.calvinor.smartwallet.ui.main.contact.edit.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The start's screen: on Robolectric's default 470dp one, the copy's snackbar covers Edit contact.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ContactDetailFragmentTest {

    @Test
    fun aContactIsCopiedEditedAndDeleted() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            addContact(host, "Carol", CAROL)
            // Waits for Carol to be listed, opens her detail, then taps the address row, which
            // copies the address.
            host.until { "Carol" in host.texts() }.tapText("Carol").tap("contact_address")
            val clipboard = host.activity.getSystemService(ClipboardManager::class.java)!!
            assertEquals(CAROL, clipboard.primaryClip!!.getItemAt(0).text.toString())

            // The rename goes through the name field and action_next, then waits to be back on
            // MainActivity.
            host.tapText("Edit contact").type("name", "Carol Lee").tap("action_next").until { host.activity is MainActivity }
            assertTrue(host.activity is MainActivity)
            // One entry, the new name with the same address: the edit replaced the contact instead
            // of adding a second one.
            assertEquals(mapOf("Carol Lee" to CAROL), phoneBook(host.activity))

            // Delete takes effect only after Confirm; the wait ends once the phone book is empty.
            host.tapText("Delete contact").tapText("Confirm").until { phoneBook(host.activity).isEmpty() }
            assertTrue(phoneBook(host.activity).isEmpty())
            assertFalse("Carol Lee" in host.texts())
        } finally {
            server.stop()
        }
    }
}
