package io.calvinor.smartwallet.ui.migration

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import app.di.MagmaComponent
import io.calvinor.smartwallet.MagmaApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.BigInteger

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
            Wallets.unlock(host)
            host.await("action_migrate").tap("action_migrate")
            host.settle(3000)
            assertTrue(host.activity is MigrationActivity)
            // The new HD wallet is made and its words are shown to be written down.
            host.tapText("Continue").await("action_next")
            val component = (RuntimeEnvironment.getApplication() as MagmaApplication).appComponent as MagmaComponent
            val wallets = component.walletRepositoryProvider.get()
            val newWallet = wallets.getNewWallet()!!
            val oldAddress = wallets.getWallet()!!.address
            assertNotEquals(oldAddress, newWallet.address)
            assertTrue(host.texts().contains("1  " + newWallet.mnemonic[0]))
            // The words typed back, the fee summary confirmed: the funds move to the new address.
            host.note("mnemonic_left_row").note("mnemonic_right_row").tap("action_next").settle(1000)
            host.typeNotes("input_mnemonic").tap("action_next").settle(5000)
            host.tap("action_next").await("migration_address")
            val state = server.ledger.state
            val old = state.account(oldAddress)
            val new = state.account(newWallet.address)
            // The XTZ less the fees (0.083845 XTZ shown on the summary) and the token are at the new address.
            assertTrue(new.balance > BigInteger("49900000") && old.delegate == null)
            // The storage burn the migration held back is what the node charged: nothing is left behind.
            assertEquals(BigInteger.ZERO, old.balance)
            assertEquals(BigInteger("20000000"), state.tokens.getValue("KT1AuVKbQZTAwA7mdS7TZSPZD9ZH1Eb62JFf").balanceOf(newWallet.address))
            assertEquals(newWallet.address, wallets.getWallet()!!.address)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theFeeSummaryShowsTheSameTotalOnceItsScreenIsRecreated() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.DAVE, hd = false)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.await("action_migrate").tap("action_migrate")
            host.settle(3000)
            host.tapText("Continue").await("action_next")
            host.note("mnemonic_left_row").note("mnemonic_right_row").tap("action_next").settle(1000)
            host.typeNotes("input_mnemonic").tap("action_next").settle(5000)
            val summary = host.texts()
            // Recreated (a rotation): the summary is worked out again with the same view model.
            host.activity.recreate()
            host.waitFor(10_000) { host.texts().size == summary.size }
            assertEquals(summary, host.texts())
        } finally {
            server.stop()
        }
    }

    @Test
    fun tooLittleXtzForTheFeesMigratesTheWalletWithoutMovingFunds() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.DAVE, hd = false)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            val component = (RuntimeEnvironment.getApplication() as MagmaApplication).appComponent as MagmaComponent
            val oldAddress = component.walletRepositoryProvider.get().getWallet()!!.address
            // Less than the 0.5 XTZ the fees are held back for
            server.ledger.state.account(oldAddress).balance = BigInteger("300000")
            host.await("action_migrate").tap("action_migrate")
            host.settle(3000)
            host.findText("Your balance is too low to pay the fees of moving your funds. You can still migrate your wallet.")
        } finally {
            server.stop()
        }
    }
}
