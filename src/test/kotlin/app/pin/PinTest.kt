/*
 * Checks PIN saving and verification against SecurePreferences on Robolectric's application.
 * hasher() builds a new PinHasher on each call, so each verification reads what saving stored and
 * not state kept inside one instance.
 */
package app.pin

import app.security.pin.PinHasher
import app.storage.prefs.SecurePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/** The PIN rules of setting and unlocking: the saved hash accepts that PIN and no other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinTest {

    private fun hasher() = PinHasher(SecurePreferences(WeakReference(RuntimeEnvironment.getApplication())))

    @Test
    fun aSavedPinUnlocksAndAnotherDoesNot() {
        // Before any PIN is saved, verification rejects 1234.
        assertFalse(hasher().verifyPin("1234"))
        // apply returns the PIN it saved.
        assertEquals("1234", PinSaver(PinCreateViewModel(hasher())).apply("1234"))
        assertTrue(hasher().verifyPin("1234"))
        assertFalse(hasher().verifyPin("4321"))
    }
}
