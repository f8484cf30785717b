/*
 * Sends 2 XTZ from the restored wallet to BOB through the send flow: address, asset, amount, then
 * confirmation. It then checks that the wait-for-inclusion screen reports the operation as sent
 * and that Main reloads the reduced balance.
 */
package io.calvinor.smartwallet.ui.operation

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WaitForInclusionTest {

    @Test
    fun aSentOperationIsWaitedForThenItsResultShown() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens/wait")).launch(LaunchActivity::class.java)
            Wallets.unlock(host).wait(2000)
            host.tap("action_send").type("input_address", Wallets.BOB_ADDRESS).tap("action_next")
            // The waitFor results are not asserted. The findText and activity checks that follow
            // fail the test instead if the screen never comes.
            host.waitFor { runCatching { host.findText("XTZ") }.isSuccess }
            host.tapText("XTZ").type("amount_field", "2").tap("action_next")
            host.wait(2000)
            host.tap("action_next")
            host.waitFor { runCatching { host.findText("Sent") }.isSuccess }
            assertTrue(host.activity is WaitForInclusionActivity)
            host.findText("Sent")
            host.tapText("Close")
            host.wait(2000)
            assertTrue(host.activity is io.calvinor.smartwallet.ui.main.MainActivity)
            // The balances, loaded again, show the amount and the fee gone.
            host.findText("1,497.999537")
        } finally {
            server.stop()
        }
    }
}
