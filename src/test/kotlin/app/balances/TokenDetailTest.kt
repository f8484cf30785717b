/*
 * Checks the token detail screen opened from the balances list, with the server's ledger prepared
 * before the app launches. The first test applies a token transfer with commit and records it
 * under a hash, so the detail has an operation of that token to list. The second uses Bob's
 * wallet, whose history is empty, and checks that the token's action buttons are enabled. Each
 * test stops the server in finally.
 */
package app.balances

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TokenDetailTest {

    @Test
    fun aTokenOpensItsDetailWithItsOperations() {
        val server = Services.start()
        try {
            // Alice sent Bob 5 USDtz earlier (an applied FA1.2 transfer in the stand-in's ledger).
            val usdtz = "KT1AuVKbQZTAwA7mdS7TZSPZD9ZH1Eb62JFf"
            // One FA1.2 transfer call: entrypoint "transfer" with the value Pair(from, Pair(to,
            // amount)), Alice to Bob, 5000000 raw units. The screen shows this as "- 5 USDtz", so
            // the token is read here with six decimals.
            val contents = Json.parseToJsonElement(
                """[{"kind":"transaction","source":"${Wallets.ALICE_ADDRESS}","counter":"5","fee":"2000","gas_limit":"20000",
                "storage_limit":"0","amount":"0","destination":"$usdtz","parameters":{"entrypoint":"transfer","value":
                {"prim":"Pair","args":[{"string":"${Wallets.ALICE_ADDRESS}"},{"prim":"Pair","args":[{"string":"${Wallets.BOB_ADDRESS}"},{"int":"5000000"}]}]}}}]"""
            ).jsonArray
            // apply with commit changes the ledger state, and its result is passed to record with
            // the hash, so the transfer both moves the balances and is kept as an operation.
            server.ledger.record("ooTokenDetailTest", contents, server.ledger.apply(contents, commit = true))

            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.tapText("USDtz")
            host.shot("token-detail")
            val texts = host.texts()
            // The detail sits over the tabs: its title and the token's operations, this transfer among them.
            assertTrue(texts.toString(), texts.contains("USDTez"))
            // A sent transfer is labelled "Sent", and its amount carries a minus sign and the
            // token symbol.
            assertTrue(texts.toString(), texts.containsAll(listOf("Sent", "- 5 USDtz")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aWalletWithNoOperationsCanActOnItsToken() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.BOB)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.tapText("USDtz")
            // Bob's history is empty, so the loading ends there: his 10 USDtz can be sent, received and exchanged.
            val actions = listOf("action_send", "action_receive", "action_exchange")
            // filter keeps the list's order, so the equality holds only when all three buttons are
            // enabled. A failure shows which of them were.
            assertEquals(actions, actions.filter { host.find(it).isEnabled })
        } finally {
            server.stop()
        }
    }
}
