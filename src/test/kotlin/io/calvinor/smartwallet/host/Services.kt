package io.calvinor.smartwallet.host

import android.content.Context
import app.di.ServiceSettings
import io.calvinor.standin.StandInServer
import org.robolectric.RuntimeEnvironment

/**
 * The host's network: starts the services' stand-in server on loopback, makes the JVM trust its
 * certificate, and points the app's service settings at it (as a user would in the network settings).
 */
object Services {

    fun start(): StandInServer {
        StandInServer.installTrust()
        val server = StandInServer().start()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        prefs.edit()
            .putString(
                "app.network.urls",
                """{"nodeUrl":"${server.url("node")}","verifierNodeUrl":"${server.url("verifier")}",""" +
                    """"tzktUrl":"${server.url("tzkt")}","bcdUrl":"${server.url("bcd")}/v1"}"""
            )
            .putString(ServiceSettings.INDEXTER_URL, server.url("indexter"))
            .putString(ServiceSettings.RATES_URL, server.url("coingecko") + "/api/v3")
            .putString(ServiceSettings.BAKERS_URL, server.url("bakingbad") + "/v2")
            .putString(ServiceSettings.DRARERA_URL, server.url("drarera"))
            .commit()
        return server
    }
}
