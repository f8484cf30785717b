package io.calvinor.smartwallet.host

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.Camera
import android.provider.ContactsContract
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.di.MagmaComponent
import app.di.ServiceSettings
import io.calvinor.smartwallet.MagmaApplication
import com.squareup.picasso.PicassoProvider
import io.calvinor.standin.StandInServer
import io.calvinor.standin.contacts.StandInContactsProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowCamera

/**
 * The host's network: starts the services' stand-in server on loopback, makes the JVM trust its
 * certificate, and points the app's service settings at it (as a user would in the network settings).
 * It also puts the device's contacts provider in place and grants the permissions a user would.
 */
object Services {

    fun start(): StandInServer {
        StandInServer.installTrust()
        Robolectric.setupContentProvider(StandInContactsProvider::class.java, ContactsContract.AUTHORITY)
        // Each run is a new process, so the process lifecycle starts over (Robolectric keeps the library's
        // static owner, with the counts of the screens the last run left open, between tests).
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        fun field(name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        field("mRegistry").set(owner, androidx.lifecycle.LifecycleRegistry(owner))
        for (name in listOf("mStartedCounter", "mResumedCounter")) field(name).setInt(owner, 0)
        for (name in listOf("mPauseSent", "mStopSent")) field(name).setBoolean(owner, true)
        // The manifest's process-lifecycle provider, which a device creates at start (Robolectric does not).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "io.calvinor.smartwallet.lifecycle-process")
        // Picasso's provider (from its library manifest, which a device's build merges in) gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "io.calvinor.smartwallet.com.squareup.picasso")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS
        )
        // The device's back camera (the QR scanner opens it)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The device's connectivity service is up before the app's network threads ask for it (two
        // threads first asking at once deadlock in Robolectric's service registry).
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        val server = StandInServer().start()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        write(prefs, server)
        // The app reads these settings when it starts (its component is made in onCreate), so it
        // starts again with them, as on a device whose network settings were made before.
        val app = RuntimeEnvironment.getApplication() as MagmaApplication
        app.appComponent = MagmaComponent(app).also { it.injectApplication(app) }
        // The process lifecycle now tells the new component's observer.
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(app.applicationObserver)
        installBrowser()
        // The app clears its preferences when a wallet is created or removed; the device's service
        // settings are written back, as the host's network settings outlive the app's data.
        listener = SharedPreferences.OnSharedPreferenceChangeListener { p, _ ->
            if (!p.contains(ServiceSettings.RATES_URL)) write(p, server)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        return server
    }

    /** A browser on the device, so links resolve; the host records the intents it is handed. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("https"); addDataScheme("http")
            })
        }
    }

    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    private fun write(prefs: SharedPreferences, server: StandInServer) {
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
    }
}
