package io.calvinor.smartwallet.ui.delegate

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DelegateTest {

    @Test
    fun pickingLoopbackBakerDelegatesInTheLedger() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.BOB)
            val host = Host(File("target/test-screens/delegate"))
            host.launch(DelegateActivity::class.java, DelegateActivity.getStartIntent(RuntimeEnvironment.getApplication()))
            host.tap("action_select_baker")
            host.tapText("Loopback Baker")
            host.tap("action_next")
            host.settle(8000)
            host.shot("end")
            assertEquals(
                "tz1aWXP237BLwNHJcCD4b3DutCevhqq2T1Z9",
                server.ledger.state.accounts[Wallets.BOB_ADDRESS]?.delegate
            )
        } finally {
            server.stop()
        }
    }
}
