package app.settings

import e.a.a.b.a.analytics.MessageEvent
import java.util.concurrent.Callable

class UnpairCallable(val viewModel: SettingsViewModel) : Callable<Boolean> {
    override fun call(): Boolean {
        // The unpaired event is tracked first, so it is recorded even if clearAll throws.
        viewModel.analyticUseCase.trackMessage(MessageEvent.WALLET_UNPAIRED)
        viewModel.logOutUseCase.clearAll()
        return true
    }
}
