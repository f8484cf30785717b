package io.calvinor.smartwallet.ui.migration

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import app.di.MagmaComponent
import io.calvinor.smartwallet.MagmaApplication
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MigrateWalletTest {

    /** Lets the app work until the view [id] shows. */
    private fun Host.await(id: String): Host {
        repeat(40) { if (runCatching { find(id) }.isSuccess) return this; settle(500) }
        find(id)
        return this
    }

    @Test
    fun anOldWalletIsMigratedToANewHdWallet() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.DAVE, hd = false)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            host.await("action_migrate").tap("action_migrate")
            host.settle(3000)
            assertTrue(host.activity is MigrationActivity)
            // The new HD wallet is made and its words are shown to be written down.
            host.tapText("Continue").await("action_next")
            val component = (RuntimeEnvironment.getApplication() as MagmaApplication).appComponent as MagmaComponent
            val wallets = component.walletRepositoryProvider.get()
            val newWallet = wallets.getNewWallet()!!
            assertNotEquals(wallets.getWallet()!!.address, newWallet.address)
            assertTrue(host.texts().contains("1  " + newWallet.mnemonic[0]))
        } finally {
            server.stop()
        }
    }
}
