/*
 * Tests the exchange tab's amount screen against the test server. Before restores Alice's wallet,
 * unlocks only if the launch did not already reach MainActivity, opens the tab, and waits for a "1
 * XTZ = " rate line. After stops the server. The swap test reads the target token and the quoted
 * amount from the fragment's view model, confirms through ExchangeActivity, and compares the
 * server's pool and token balances before and after. waitFor polls a condition with host.settle
 * between checks.
 */
package app.exchange.amount

import app.balance.TokenBalance
import app.exchange.flow.ExchangeConfirmationFragment
import app.exchange.options.PriceImpactWarningFragment
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.smartwallet.ui.exchange.ExchangeActivity
import io.calvinor.standin.StandInServer
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
// A tall screen: every control of the tab is on it.
@Config(qualifiers = "w411dp-h1600dp")
class ExchangeAmountFragmentTest {

    private lateinit var server: StandInServer
    private lateinit var host: Host

    @Before
    fun openTheExchangeTab() {
        server = Services.start()
        Wallets.restore()
        host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
        // The launch may already land on MainActivity; unlocking is done only when it did not.
        if (host.activity !is MainActivity) Wallets.unlock(host)
        host.tap("nav_exchange")
        // Tests type amounts only after a rate line shows.
        waitFor { host.texts().any { it.startsWith("1 XTZ = ") } }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun swappingXtzForATokenMovesThePoolAndAlicesTokensAsQuoted() {
        val token = viewModel().toToken.token.contract!!
        // pool and alicesTokens are functions, so each call reads the ledger's current state.
        // first throws if no pool holds the token.
        fun pool() = server.ledger.state.pools.values.first { it.token == token }
        fun alicesTokens() = server.ledger.state.tokens.getValue(token).balanceOf(Wallets.ALICE_ADDRESS)
        val (xtzBefore, tokensBefore, aliceBefore) = Triple(pool().xtz, pool().tokens, alicesTokens())

        host.type("from_amount", "10")
        waitFor { host.find("action_next").isEnabled }
        // The quote is read once action_next is enabled, before leaving the screen, because
        // viewModel() needs the amount fragment to still be shown.
        val quoted = (viewModel().exchange!!.amountTo as TokenBalance).rawValue
        host.tap("action_next")
        // find may throw while ExchangeActivity does not yet show the button. runCatching turns
        // that into false, so polling continues.
        waitFor { host.activity is ExchangeActivity && runCatching { host.find("action_next").isEnabled }.getOrDefault(false) }
        host.tap("action_next")
        // The pool's XTZ changing marks the swap as applied.
        waitFor { pool().xtz != xtzBefore }

        // Typing 10 adds 10_000_000 raw units to the pool, i.e. 10 XTZ at 1,000,000 units each.
        // Alice gains exactly the quoted tokens and the pool loses exactly that amount, so the
        // applied swap matches the quote.
        assertEquals(xtzBefore + BigInteger.valueOf(10_000_000), pool().xtz)
        assertEquals(aliceBefore + quoted, alicesTokens())
        assertEquals(tokensBefore - quoted, pool().tokens)
    }

    @Test
    fun aTradePastThePriceImpactLimitIsWarnedAbout() {
        // With USDtz as the target, 1000 XTZ is large enough that action_next opens
        // ExchangeActivity on the price impact warning.
        host.tap("to_token")
        host.tapText("USDtz")
        host.type("from_amount", "1000")
        waitFor { host.find("action_next").isEnabled }
        host.tap("action_next")
        waitFor { host.activity is ExchangeActivity }
        val fragments = (host.activity as FragmentActivity).supportFragmentManager.fragments
        // single() also fails if any other fragment, such as the confirmation, is already there.
        assertTrue(fragments.single() is PriceImpactWarningFragment)
        // Continue goes on to the confirmation (Cancel ends the flow)
        host.tap("action_next")
        waitFor { (host.activity as FragmentActivity).supportFragmentManager.fragments.any { it is ExchangeConfirmationFragment } }
    }

    @Test
    fun moreThanTheBalanceIsRefused() {
        // 1600 exceeds Alice's 1,500 XTZ, so the screen shows the funds error and keeps
        // action_next disabled.
        host.type("from_amount", "1600")
        waitFor { host.texts().contains("Insufficient funds") }
        assertFalse(host.find("action_next").isEnabled)
    }

    /**
     * single() fails with zero or several amount fragments, so this works only while the current
     * activity holds exactly one.
     */
    private fun viewModel() = (host.activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<ExchangeAmountFragment>().single().viewModel

    /**
     * done is checked before each pause, so a condition that is already true returns at once. Past
     * the deadline, check throws IllegalStateException naming the activity and its texts.
     */
    private fun waitFor(millis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on " + host.activity.javaClass.simpleName + " " + host.texts() }
            host.settle(200)
        }
    }
}
