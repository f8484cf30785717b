package io.calvinor.smartwallet.ui.main

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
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
class MainTest {

    @Test
    fun aRestoredWalletStartsOnTheMainScreenWithItsTabs() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            assertTrue(host.activity is MainActivity)
            host.settle(3000)
            host.shot("main")
            println(host.texts())
            println("PLO " + androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState)
            val c = ((org.robolectric.RuntimeEnvironment.getApplication() as io.calvinor.smartwallet.MagmaApplication).appComponent as app.di.MagmaComponent)
            println("SCOPE " + c.swapQuoterProvider.get().calculator.engine.scope)
            for (tab in listOf("nav_exchange", "nav_contacts", "nav_activity", "nav_settings", "nav_balance")) {
                host.tap(tab)
                host.shot(tab)
                println(tab + " " + host.texts())
            }
        } finally {
            server.stop()
        }
    }
}
