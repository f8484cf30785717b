/*
 * Creates a wallet from an optional passphrase and publishes the outcome as a Resource through
 * LiveData. createWallet first resets the state to Idle and trims the passphrase. It then runs the
 * use case's creation call with a fixed derivation path and a shown result through
 * applySchedulers. On success it checks the returned address with isTezosAddress: a valid address
 * is tracked and published as Success, while an invalid address or any thrown error goes to
 * onError. The subscription joins the base class's disposables.
 */
package app.onboarding.passphrase

import androidx.lifecycle.LiveData
import e.a.a.b.a.analytics.ActionEvent
import e.a.a.b.a.analytics.AnalyticsTracker
import e.a.a.b.a.analytics.MessageEvent
import app.injection.wallet.CreateWalletUseCase
import app.model.Resource
import app.util.viewmodel.BaseViewModel
import app.util.addTo
import app.util.applySchedulers
import io.calvinor.kotlintezos.crypto.isTezosAddress
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Single

class PassphraseViewModel(
    val useCase: CreateWalletUseCase,
    val analytic: AnalyticsTracker,
) : BaseViewModel() {

    companion object {
        val createError = IllegalStateException("Error creating wallet")
    }

    val passphraseResult = MutableLiveData<Resource<String>>()
    val passphraseResultLiveData: LiveData<Resource<String>> = passphraseResult
    fun createWallet(passphrase: String?) {
        passphraseResult.setValue(Resource.Idle())
        // A null, empty or whitespace-only passphrase becomes null and skips the passphrase
        // analytics event; otherwise "  abc " becomes "abc".
        val trimmed = when {
            passphrase.isNullOrBlank() -> null
            else -> {
                analytic.trackAction(ActionEvent.ONB_WALLET_PASSPHRASE)
                passphrase.trim()
            }
        }
        var safePassphrase: String? = trimmed
        val disposable = Single.fromCallable {
            useCase.createWallet(
                seedWords = null,
                passphrase = safePassphrase,
                derivationPath = "m/44'/1729'/0'/0'",
                showResult = true
            )
        }.map { wallet ->
            // Drop the passphrase reference once the wallet is created
            safePassphrase = null
            wallet
        }.applySchedulers().subscribe({ wallet ->
            when {
                wallet.address.isTezosAddress() -> {
                    analytic.trackMessage(MessageEvent.WALLET_CREATED)
                    passphraseResult.setValue(Resource.Success(wallet.address))
                }
                else -> onError(createError)
            }
        }, { error -> onError(error) })
        disposable.addTo(disposables)
    }

    /**
     * Publishes a Failure that keeps whatever data the current value holds, or null when there is
     * none.
     */
    fun onError(error: Throwable) {
        val currentFailedAddress = passphraseResult.value
        passphraseResult.setValue(Resource.Failure(error, currentFailedAddress?.data))
    }
}
