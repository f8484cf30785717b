/*
 * Runs a wallet migration as a chain of screens swapped into one container, starting with a
 * balance check when the activity is first created. Each screen reports back through one of the
 * listener interfaces, and the activity picks the next screen from that callback and from
 * transferType. transferType is the one piece of state shared between steps: it is set when a path
 * is chosen, read when a wallet is selected and on success, and kept across recreation through the
 * instance state. Success runs applyMigration and then shows the address, while errors show an
 * info screen whose secondary action restarts the balance check.
 */
package io.calvinor.smartwallet.ui.migration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.wallet.operation.MagmaOperationResult
import app.injection.network.XtzTokenHolder
import e.a.a.b.a.analytics.MessageEvent
import app.activityresult.BaseActivity
import app.activityresult.ErrorMessageResolver
import app.ui.info.InfoFragment
import app.ui.info.InfoType
import app.migration.MigrationSuccessFragment
import app.migration.MigrationViewModel
import app.migrate.funds.CreateWalletFragment
import app.migrate.funds.MigrateFundsConfirmFragment
import app.migrate.funds.TransferFundsType
import app.onboarding.seedphrase.ConfirmSeedPhraseFragment
import app.onboarding.seedphrase.SeedPhraseFragment
import app.delegate.OperationType
import app.operation.progress.OperationProgressFragment
import app.util.addFragment
import app.util.clearBackStack
import app.util.formatMutez
import app.wallet.core.extensions.setUpActivity
import app.util.messageForValidationError
import app.util.replaceFragment
import app.util.showFragment
import io.calvinor.kotlintezos.model.ErrorCode
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.ValidationError
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.core.api.ConnectionInterceptor
import io.calvinor.smartwallet.ui.base.info.InfoView
import java.net.ConnectException

class MigrationActivity : BaseActivity(R.layout.activity_migration), CreateWalletFragment.CreateWalletListener,
    SeedPhraseFragment.SeedPhraseShownListener, ConfirmSeedPhraseFragment.SelectWalletListener, InfoView.ActionCallbacks,
    OperationProgressFragment.SendProcessListener, MigrateFundsConfirmFragment.MigrateFundsConfirmListener {

    companion object {
        /**
         * Key under which the name of transferType is kept in the saved instance state.
         */
        private const val TRANSFER_TYPE = "args.migration.transfer_type"

        fun getStartIntent(context: Context): Intent = Intent(context, MigrationActivity::class.java)
    }

    private lateinit var viewModel: MigrationViewModel
    /**
     * onCancel sets SHOULD_TRANSFER, onMigrationDone sets NO_TRANSFER and onFeesSelected sets
     * NO_XTZ_BALANCE; onSelectWallet and onSecondaryActionClick read it.
     */
    private var transferType = TransferFundsType.NO_TRANSFER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()
        viewModel = ViewModelProvider(this, viewModelFactory).get(MigrationViewModel::class.java)

        // Only on a fresh start; after recreation the fragment manager restores the current
        // screen, and showing the balance check here would replace it.
        if (savedInstanceState == null) {
            showBalanceCheck()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A missing key keeps the default, but a stored name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        savedInstanceState.getString(TRANSFER_TYPE)?.let { type ->
            transferType = TransferFundsType.valueOf(type)
        }

        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TRANSFER_TYPE, transferType.name)
        super.onSaveInstanceState(outState)
    }

    /**
     * Cancelling here means funds still need to move. SHOULD_TRANSFER sends onSelectWallet to
     * the transfer confirmation instead of finishing directly.
     */
    override fun onCancel() {
        transferType = TransferFundsType.SHOULD_TRANSFER
        showSeedPhraseInfo()
    }

    private fun showBalanceCheck() {
        replaceFragment(CreateWalletFragment(), R.id.container_fragment)
        viewModel.trackEvent(MessageEvent.MIGRATION_BALANCE_CHECK)
    }

    override fun onSelectWallet() {
        // Both NO_TRANSFER and NO_XTZ_BALANCE skip the transfer confirmation and finish the
        // migration at once.
        if (transferType == TransferFundsType.SHOULD_TRANSFER) {
            replaceFragment(MigrateFundsConfirmFragment(), R.id.container_fragment)
            viewModel.trackEvent(MessageEvent.MIGRATION_TRANSFER_FUNDS)
        } else {
            applyMigration()
            showMigrationAddress()
        }
    }

    override fun onSeedPhraseShown() {
        val fragment: Fragment = ConfirmSeedPhraseFragment()

        val args = Bundle()
        args.putInt("arg.screen.source", 1)
        fragment.arguments = args

        addFragment(fragment, R.id.container_fragment)
    }

    /**
     * Saves the newly created wallet, if there is one, as the current wallet.
     */
    private fun applyMigration() {
        // When a pending wallet is stored, existing data is cleared, that wallet is saved, and its
        // "smart.wallet.new" entry is removed so it is not picked up again.
        val oldWallet = viewModel.createWalletUseCase.localSource.getNewWallet()
        if (oldWallet != null) {
            viewModel.createWalletUseCase.logOutUseCase.clearAll()

            viewModel.createWalletUseCase.localSource.saveWallet(oldWallet)

            // If securePreferences yields null, the safe calls skip the removal without error.
            viewModel.createWalletUseCase.localSource.securePreferences.get()?.edit()?.remove("smart.wallet.new")?.apply()
        }
        // This runs even when no pending wallet was found, so the wallet index and the success
        // event are recorded on every call.
        viewModel.createWalletUseCase.userPreferences.store(viewModel.createWalletUseCase.walletIndex)
        viewModel.trackEvent(MessageEvent.MIGRATION_SUCCESS)
    }

    override fun onInfoReady(result: MagmaOperationResult) {
        val info = result as MagmaOperationResult

        // Only APPLIED counts as success; any other status tracks an error and shows the parsed
        // error's message, or the resolver's default when parsedError is null.
        if (info.status == OperationStatus.APPLIED) {
            applyMigration()
        }

        if (info.status == OperationStatus.APPLIED) {
            showMigrationAddress()
        } else {
            viewModel.trackEvent(MessageEvent.MIGRATION_ERROR)
            val errorMessageResolver = ErrorMessageResolver(applicationContext)
            val message = info.parsedError?.let { errorMessageResolver.messageForAppError(it) }
                ?: errorMessageResolver.messageOrDefault(null)
            showFragment(
                InfoFragment.newInstance(InfoType.MIGRATION_INCLUSION_ERROR, message),
                R.id.container_fragment
            )
        }
    }

    override fun onMigrationError(t: Throwable) {
        showMigrationError(t)
    }

    override fun onMigrationDone() {
        // Reaching this point means no funds need moving, so the later onSelectWallet applies the
        // migration directly.
        transferType = TransferFundsType.NO_TRANSFER
        showSeedPhraseInfo()
    }

    private fun showSeedPhraseInfo() {
        replaceFragment(
            InfoFragment.newInstance(InfoType.MIGRATION_SEED_PHRASE_INFO),
            R.id.container_fragment
        )
    }

    private fun showMigrationAddress() {
        // The address is read from user preferences, so on the success paths it reflects what
        // applyMigration just stored.
        val address = viewModel.userPreferences.get().address

        // Clear stack
        clearBackStack()
        val fragment: Fragment = MigrationSuccessFragment()
        val args = Bundle()
        args.putString("args.migration_address", address)
        fragment.arguments = args
        replaceFragment(fragment, R.id.container_fragment)
    }

    override fun onTransactionHash(operationHash: String) {
        // The progress screen follows the injected transfer by its operation hash.
        val message = getString(R.string.mig_funds_injection_message)
        replaceFragment(
            OperationProgressFragment.newInstance(
                operationHash,
                OperationType.TRANSFER_FUNDS,
                message,
                null,
                null
            ),
            R.id.container_fragment
        )
        viewModel.trackEvent(MessageEvent.MIGRATION_WAIT_FOR_INJECTION)
    }

    override fun onProcessCompleted() {
    }

    override fun onProcessAborted() {
    }

    override fun onFeesSelected(xtzNeeded: Mutez) {
        // Setting NO_XTZ_BALANCE sends the user on through the seed phrase steps, and the
        // migration is then applied without a transfer.
        transferType = TransferFundsType.NO_XTZ_BALANCE
        // The needed amount is formatted with the current token's decimals for the warning text.
        val message = xtzNeeded.formatMutez(XtzTokenHolder.getToken().decimals)
        replaceFragment(
            InfoFragment.newInstance(
                InfoType.MIGRATION_INSUFFICIENT_FUNDS_WARNING,
                message
            ),
            R.id.container_fragment
        )
        viewModel.trackEvent(MessageEvent.MIGRATION_INSUFFICIENT_FUNDS)
    }

    fun onProcessError(t: Throwable) {
        finishAfterTransition()
    }

    override fun onError(error: Throwable?) {
        // A failure is not final on its own: if the wallet still has a positive balance, the
        // address screen is shown; only an empty balance leads to the error screen.
        viewModel.checkBalance(
            onPositiveBalance = { showMigrationAddress() },
            onEmptyBalance = { showMigrationError(error) }
        )
    }

    override fun onPrimaryActionClick(infoType: InfoType) {
        // The primary action on any info screen ends the whole migration as cancelled.
        setResult(Activity.RESULT_CANCELED)
        finishAfterTransition()
    }

    private fun showMigrationError(e: Throwable?) {
        viewModel.trackEvent(MessageEvent.MIGRATION_ERROR)

        // Every branch below picks MIGRATION_INCLUSION_ERROR, so the secondary action on the
        // result always restarts at the balance check.
        val type: InfoType
        val args: Array<String?>
        // The TezosError is either the throwable itself or its direct cause; a null throwable
        // gives null.
        val opErr = when (e) {
            is TezosError -> e
            else -> e?.cause as? TezosError
        }
        when {
            opErr == null -> {
                type = InfoType.MIGRATION_INCLUSION_ERROR
                // With no TezosError, the raw throwable's message is shown, which may be null.
                args = arrayOf(e?.message)
            }
            // The two interceptor connectivity exceptions and ConnectException all map to the same
            // no-connection text.
            opErr.exception is ConnectionInterceptor.NoConnectivityException ||
               opErr.exception is ConnectionInterceptor.NoInternetException ||
               opErr.exception is ConnectException  -> {
                type = InfoType.MIGRATION_INCLUSION_ERROR
                args = arrayOf(getString(R.string.error_no_connection))
            }
            else -> {
                type = InfoType.MIGRATION_INCLUSION_ERROR
                // Checks run in order: a COUNTER code, then INSUFFICIENT_XTZ_BALANCE among the
                // validation errors, then the first error that has a value, and last the
                // exception's message. For example, with errors [A(value=null), B(value="x")] and
                // neither special case, B is chosen; if every value is null, A is chosen.
                args = if (opErr.code == ErrorCode.COUNTER) {
                    arrayOf(getString(R.string.error_transaction_counter))
                } else if (!opErr.errors.isNullOrEmpty()) {
                    if (opErr.errors?.map { it.type }?.contains(ValidationError.INSUFFICIENT_XTZ_BALANCE) == true) {
                        arrayOf(getString(R.string.error_transaction_insufficient_funds))
                    } else {
                        val errorValidationMessage = opErr.errors?.run {
                            firstOrNull {
                                // Find first error with displayable value
                                it.value != null
                            } ?: get(0) // fallback to first value
                        }
                        arrayOf(messageForValidationError(errorValidationMessage))
                    }
                } else {
                    arrayOf(opErr.exception?.message)
                }
            }
        }

        // The args are spread as the info screen's text arguments.
        showFragment(
            InfoFragment.newInstance(type, *(args as Array<String>)),
            R.id.container_fragment
        )
    }

    override fun onSecondaryActionClick(infoType: InfoType) {
        when (infoType) {
            // After a migration that moved funds, a baker info screen comes before the activity
            // finishes; otherwise it finishes at once with RESULT_OK.
            InfoType.MIGRATION_SUCCESS -> {
                if (transferType == TransferFundsType.SHOULD_TRANSFER) {
                    replaceFragment(
                        InfoFragment.newInstance(InfoType.MIGRATION_SUCCESS_BAKER),
                        R.id.container_fragment
                    )
                } else {
                    setResult(Activity.RESULT_OK)
                    finishAfterTransition()
                }
            }
            InfoType.MIGRATION_SUCCESS_BAKER -> {
                setResult(Activity.RESULT_OK)
                finishAfterTransition()
            }
            InfoType.MIGRATION_SEED_PHRASE_INFO -> {
                replaceFragment(SeedPhraseFragment.newInstance(2), R.id.container_fragment)
                viewModel.trackEvent(MessageEvent.MIGRATION_SEED_PHRASE)
            }
            // Dismissing the insufficient funds warning continues to the seed phrase step, with
            // transferType still NO_XTZ_BALANCE.
            InfoType.MIGRATION_INSUFFICIENT_FUNDS_WARNING -> {
                showSeedPhraseInfo()
            }
            InfoType.MIGRATION_INCLUSION_ERROR -> {
                // Retrying after an inclusion error starts the flow again from the balance check.
                showBalanceCheck()
            }
            else -> {
                // Other info types are not handled on this screen
            }
        }
    }
}
