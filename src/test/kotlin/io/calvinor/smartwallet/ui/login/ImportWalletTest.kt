package io.calvinor.smartwallet.ui.login

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.calvinor.standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportWalletTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = Services.start()
    }

    @After
    fun stop() = server.stop()

    /** Lets the app work until the view [id] shows (key derivation and network replies take a while). */
    private fun Host.await(id: String): Host {
        repeat(40) { if (runCatching { find(id) }.isSuccess) return this; settle(500) }
        find(id)
        return this
    }

    private fun enterWords(words: String): Host {
        val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
        host.tap("action_import")
        host.type("input_mnemonic", words)
        return host.tap("action_next")
    }

    @Test
    fun importedWordsShowTheirBalanceAndLeadToThePinAndMain() {
        val host = enterWords(Wallets.ALICE).await("balance_xtz")
        assertTrue(host.texts().contains("Balance: 1,500 XTZ"))
        host.tapText(Wallets.ALICE_ADDRESS.take(6) + "…" + Wallets.ALICE_ADDRESS.takeLast(5))
        host.await("regular_import").tap("regular_import")
        host.await("pin_input").type("pin_input", Wallets.PIN).tap("action_next").settle(1000)
        host.type("pin_input", Wallets.PIN).tap("action_next").settle(3000)
        assertTrue(host.activity is MainActivity)
    }

    @Test
    fun aWordThatIsNotASeedWordIsRefused() {
        val host = enterWords(Wallets.ALICE.replace("caution", "cautionx")).apply { settle(3000) }
        assertTrue(host.texts().contains("Invalid recovery phrase"))
        host.find("input_mnemonic")
    }
}
