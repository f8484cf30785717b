package io.calvinor.smartwallet.ui.main.settings.network

import app.storage.prefs.AppPreferences
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NetworkConfigTest {

    private lateinit var server: StandInServer
    private lateinit var host: Host
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the node URL from the stored providers. The !! turns a missing providers record into a
     * test failure.
     */
    private fun savedNode() = AppPreferences(WeakReference(app)).getProviders()!!.nodeUrl

    @Before
    fun openNetworkSettings() {
        server = Services.start()
        Wallets.restore()
        host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
        // The app asks for the PIN when it starts
        Wallets.unlock(host)
        assertTrue(host.waitFor { host.activity is MainActivity })
        host.tap("nav_settings").scroll("settings_list").tapText("Network")
        assertTrue(host.activity is NetworkConfigActivity)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNodeAtAnotherAddressIsCheckedAndSaved() {
        host.type("input_node", server.baseUrl).tap("action_next")
        assertTrue(host.waitFor { host.activity !is NetworkConfigActivity })
        assertEquals(server.baseUrl, savedNode())
    }

    @Test
    fun anHttpUrlOrAVerifierEqualToTheNodeIsRefused() {
        host.type("input_node", server.httpBaseUrl + "/node")
        // The error is expected right after typing, with no tap on Next.
        assertTrue(host.texts().contains(app.getString(R.string.set_dynamic_urls_invalid_url)))
        assertFalse(host.find("action_next").isEnabled)
        host.type("input_node", server.url("node2")).type("input_node_verifier", server.url("node2"))
        assertTrue(host.texts().contains(app.getString(R.string.set_dynamic_urls_verifier_error)))
        assertFalse(host.find("action_next").isEnabled)
    }

    @Test
    fun aNodeThatDoesNotAnswerIsRefused() {
        // The stored node is read before the attempt, so the last assertion proves the failed
        // check left it unchanged.
        val before = savedNode()
        host.type("input_node", "https://127.0.0.1:1").tap("action_next")
        assertTrue(host.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.set_dynamic_urls_check_error) })
        assertTrue(host.activity is NetworkConfigActivity)
        assertEquals(before, savedNode())
    }
}
