package io.calvinor.smartwallet

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (not part of the test suite): `./start [actions-file]`. Launches LaunchActivity
 * the way the launcher does, then applies the actions, one a line (see README), saving a PNG per step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val server = Services.start()
        try {
            val host = Host(File(System.getProperty("screenshot.dir", "target/screenshots")))
            host.launch(LaunchActivity::class.java)
            host.shot("start")
            val actions = System.getProperty("actions").orEmpty()
            if (actions.isNotBlank()) {
                File(actions).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach {
                    println("> $it")
                    // {standin} stands for the services' address on this machine (its port is chosen at start).
                    host.apply(it.replace("{standin}", server.baseUrl))
                }
            }
        } finally {
            server.stop()
        }
    }
}
