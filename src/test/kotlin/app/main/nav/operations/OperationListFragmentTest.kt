/*
 * Tests the activity tab's operation list and a contact's history screen. types walks the whole
 * view tree of the current window and collects the text of each shown view with id operation_type,
 * in tree order; the tests treat that as the row order. The tests start unlocked, add a contact
 * when names are needed, and wait with until before comparing types. One test adds an operation to
 * the server's ledger after the list has loaded, then pulls to refresh.
 */
package app.main.nav.operations

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.main.activity.OperationListActivity
import io.calvinor.smartwallet.ui.main.contact.edit.CAROL
import io.calvinor.smartwallet.ui.main.contact.edit.addContact
import io.calvinor.smartwallet.ui.main.contact.edit.startUnlocked
import io.calvinor.smartwallet.ui.main.contact.edit.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The type of each operation row on the screen, top to bottom. */
fun types(host: Host): List<String> {
    // Recursive depth-first walk yielding each parent before its children, lazily through a
    // sequence.
    fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }
    // isShown is false for a view that is hidden or has a hidden ancestor, so only visible rows
    // count.
    return views(host.activity.window.decorView).filter { it.id == R.id.operation_type && it.isShown }
        .map { (it as TextView).text.toString() }.toList()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class OperationListFragmentTest {

    @Test
    fun theActivityTabListsTheHistoryByDateWithContactNamesAndOpensOneInTheBrowser() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            addContact(host, "Carol", CAROL)
            // The row reads "To Carol" only once the contact exists, so the name takes the
            // address's place.
            host.tap("nav_activity").until { "To Carol" in host.texts() }
            // Five rows with the exchange on top; the contact's history below keeps three of them.
            assertEquals(listOf("Exchange", "Sent", "Received", "Delegation", "Received"), types(host))
            assertTrue("To Carol" in host.texts())
            // The exchange row shows the token received with a plus sign and six decimals.
            assertTrue(host.texts().toString(), "+ 14.969969 USDtz" in host.texts())
            host.tap("operation_type")
            // The tapped row sends ACTION_VIEW, and the link's last path segment equals the hash
            // of the ledger's last operation, the swap.
            val swap = server.ledger.operations.last().str("hash")
            assertEquals(Intent.ACTION_VIEW, host.external.last().action)
            assertEquals(swap, host.external.last().data!!.lastPathSegment)

            // From Carol's detail, "Transaction history" opens OperationListActivity, which lists
            // three rows.
            host.tap("nav_contacts").tapText("Carol").tapText("Transaction history")
            assertTrue(host.activity is OperationListActivity)
            host.until { types(host).isNotEmpty() }
            assertEquals(listOf("Sent", "Received", "Received"), types(host))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAccountWithNoOperationsShowsTheEmptyState() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.BOB)
            val host = startUnlocked()
            // Bob's account has no operations, so act_no_operations is shown instead of rows.
            host.tap("nav_activity").until { host.activity.getString(R.string.act_no_operations) in host.texts() }
            assertTrue(host.activity.getString(R.string.act_no_operations) in host.texts())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPullFetchesTheOperationsMadeSinceTheListLoaded() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.BOB)
            val host = startUnlocked()
            // The list first loads empty, so the transfer added next can only appear through the
            // pull.
            host.tap("nav_activity").until { host.activity.getString(R.string.act_no_operations) in host.texts() }
            // Meanwhile Carol sends Bob 1 XTZ (applied in the stand-in's ledger).
            val contents = kotlinx.serialization.json.Json.parseToJsonElement(
                """[{"kind":"transaction","source":"$CAROL","counter":"1","fee":"1420","gas_limit":"10300",
                "storage_limit":"0","amount":"1000000","destination":"${Wallets.BOB_ADDRESS}"}]"""
            ) as kotlinx.serialization.json.JsonArray
            // Applied with commit and recorded under its hash, Carol's transfer of 1000000 raw
            // units (1 XTZ) to Bob now exists in the ledger.
            server.ledger.record("ooPullTest", contents, server.ledger.apply(contents, commit = true))
            host.pull("swipe_refresh").until { types(host).isNotEmpty() }
            // Exactly one row after the pull: the incoming transfer.
            assertEquals(listOf("Received"), types(host))
        } finally {
            server.stop()
        }
    }

    /**
     * Reads a field's text content. It throws if the field is missing or is not a primitive.
     */
    private fun kotlinx.serialization.json.JsonObject.str(name: String) =
        (this[name] as kotlinx.serialization.json.JsonPrimitive).content
}
