package io.calvinor.smartwallet.host

import app.di.MagmaComponent
import app.onboarding.flow.FlowStep
import app.pin.PinCreateViewModel
import app.pin.PinSaver
import app.storage.prefs.AppPreferences
import io.calvinor.smartwallet.MagmaApplication
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/**
 * A wallet already on the device, for jobs that begin on the main screen: restored from a seed
 * account of the stand-in server through the app's own use cases, with its PIN set and onboarding done.
 */
object Wallets {
    const val ALICE = "medal pair phrase weather unknown misery twelve lemon humor one since caution"
    const val ALICE_ADDRESS = "tz1YUidyPc4CZofVXt1opjbLoxWRtdTnnkfe"
    const val BOB = "joy trap human echo trap fancy subject creek media ozone print rice"
    const val BOB_ADDRESS = "tz1fvfdU7oUQJRYxHYjMEdALzv3baTqRfuT3"
    const val PIN = "123456"

    fun restore(words: String = ALICE) {
        val app = RuntimeEnvironment.getApplication() as MagmaApplication
        val component = app.appComponent as MagmaComponent
        // The app creates a wallet off the main thread (Room refuses the main thread).
        val worker = Thread { component.createWalletUseCaseProvider.get().createWallet(words.split(" "), null, "m/44'/1729'/0'/0'", false) }
        worker.start()
        worker.join()
        // As the import's "regular wallet" choice does: the HD wallet is kept and needs no migration.
        component.userPreferencesProvider.get().saveWalletVersion(MagmaComponent.WALLET_VERSION)
        PinSaver(PinCreateViewModel(component.pinHasherProvider.get())).apply(PIN)
        AppPreferences(WeakReference(app)).setStep(FlowStep.COMPLETE)
    }

    /** Types the PIN on the unlock screen, which the app shows when it starts with a wallet. */
    fun unlock(host: Host) = host.type("pin_input", PIN).tap("action_next")
}
