package app.buy

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BuyTest {

    @Test
    fun buyOpensTheBuyPageWithTheAddressAndCopiesIt() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            // The device is in the US, where the stand-in's XTZ currency is supported: Buy shows.
            host.tap("action_buy")
            host.tap("action_buy")
            val page = host.external.last { it.action == Intent.ACTION_VIEW }.data.toString()
            assertTrue(page, page.startsWith("https://buy.drarera.io?") && page.contains("externalCustomerId=${Wallets.ALICE_ADDRESS}"))
            val clipboard = host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(Wallets.ALICE_ADDRESS, clipboard.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theBuyPagesReturnLinkShowsThePaymentsStatusAfterTheUnlock() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.openLink("exampleapp://home?transactionId=t-1&transactionStatus=completed")
            Wallets.unlock(host)
            assertEquals(host.activity.getString(R.string.buy_success_toast), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aStatusTheAppDoesNotKnowIsPassedOverAndTheNextLinkStillShowsItsStatus() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.openLink("exampleapp://home?transactionId=t-1&transactionStatus=refunded")
            Wallets.unlock(host)
            assertNull(ShadowToast.getTextOfLatestToast())
            // A parameter after the status is not part of it.
            host.openLink("exampleapp://home?transactionId=t-2&transactionStatus=completed&lang=en")
            Wallets.unlock(host)
            assertEquals(host.activity.getString(R.string.buy_success_toast), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theBuySheetClosesWhileTheBrowserHoldsTheScreen() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.tap("action_buy")
            host.tap("action_buy")
            // The browser comes in front (the screen stops, its state saved); the sheet's three
            // seconds end while the return link's PIN screen is over it.
            host.openLink("exampleapp://home?transactionId=t-1&transactionStatus=completed")
            host.wait(2000)
            Wallets.unlock(host)
            assertEquals(host.activity.getString(R.string.buy_success_toast), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}
