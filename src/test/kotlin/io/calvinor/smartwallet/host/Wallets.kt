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
    /** An old (non-HD) wallet: its address is the key of the seed's first 32 bytes. */
    const val DAVE = "legal winner thank year wave sausage worth useful legal winner thank yellow"
    const val PIN = "123456"

    /** [hd] false restores the words as an old non-HD wallet, imported to be migrated. */
    fun restore(words: String = ALICE, hd: Boolean = true) {
        val app = RuntimeEnvironment.getApplication() as MagmaApplication
        val component = app.appComponent as MagmaComponent
        // The app creates a wallet off the main thread (Room refuses the main thread).
        val worker = Thread { component.createWalletUseCaseProvider.get().createWallet(words.split(" "), null, if (hd) "m/44'/1729'/0'/0'" else null, false) }
        worker.start()
        worker.join()
        // As the import's "regular wallet" choice does: the HD wallet is kept and needs no migration.
        if (hd) component.userPreferencesProvider.get().saveWalletVersion(MagmaComponent.WALLET_VERSION)
        PinSaver(PinCreateViewModel(component.pinHasherProvider.get())).apply(PIN)
        AppPreferences(WeakReference(app)).setStep(FlowStep.COMPLETE)
    }

    /** Types the PIN on the unlock screen, which the app shows when it starts with a wallet. */
    fun unlock(host: Host) = host.type("pin_input", PIN).tap("action_next")
}
