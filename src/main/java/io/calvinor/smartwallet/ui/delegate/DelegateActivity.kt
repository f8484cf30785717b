/*
 * Hosts the delegation flow in a single fragment container. It starts on the baker list and stacks
 * a confirmation screen when a baker is chosen for delegation. Once a delegate or undelegate
 * operation hash arrives, it opens operation progress, and on errors it swaps in an info screen.
 * Baker selection events from child fragments are relayed to each attached fragment that
 * implements BakerSelectionCallback. The chosen baker address lives in bakerAddress, survives
 * recreation through the saved state bundle, and is cleared on undelegation or on retry from an
 * error screen.
 */
package io.calvinor.smartwallet.ui.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.error.AppError
import app.util.addFragment
import app.util.clearBackStack
import app.wallet.main.extension.initActivity
import app.wallet.main.extension.openOperationProgress
import app.util.replaceFragment
import app.wallet.main.extension.showInfoFragment
import app.activityresult.BaseActivity
import app.ui.info.InfoFragment
import app.ui.info.InfoType
import app.navigation.Navigator
import app.navigation.RequestCode
import app.delegate.BakerSelectionCallback
import app.wallet.main.ui.delegate.DelegateConfirmationFragment
import app.delegate.DelegateListFragment
import app.delegate.DelegateListFragment2
import app.util.rx.hideKeyboard
import app.delegate.OperationType
import app.scanqr.ScanSendMode
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.calvinor.smartwallet.data.model.error.BakerCantDelegate
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.calvinor.smartwallet.data.model.error.InvalidAddressError
import io.calvinor.smartwallet.data.model.error.OperationInProgress
import io.calvinor.smartwallet.data.model.error.UnchangedDelegate
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.calvinor.smartwallet.ui.qr.ScanQRActivity

class DelegateActivity : BaseActivity(R.layout.activity_delegate),
    DelegateListFragment.DelegateListListener, InfoView.ActionCallbacks,
    DelegateListFragment2.DelegateListFragmentHost,
    DelegateConfirmationFragment.OnBakerSelectedListener {
    /**
     * Holds the baker of the last broadcast delegation, and is null after undelegation or retry.
     * This class only writes, saves and restores it.
     */
    private var bakerAddress: String? = null

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        initActivity()

        // The list is added only on first creation, because after recreation the fragment manager
        // restores the fragments that were showing. Adding the list again would put a second copy
        // on top.
        if (instance == null) {
            replaceFragment(
                DelegateListFragment(),
                R.id.container_fragment
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Reads the value stored under BUNDLE_BAKER, which is null when no baker had been chosen
        // before the state was saved.
        bakerAddress = savedInstanceState.getString(BUNDLE_BAKER)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(BUNDLE_BAKER, bakerAddress)
        super.onSaveInstanceState(outState)
    }

    /**
     * Delegate operation broadcast.
     * Open an OperationProgress screen to deal with it
     */
    override fun onSelectBaker(delegateAddress: String, operationHash: String) {
        bakerAddress = delegateAddress
        openOperationProgress(OperationType.DELEGATE, operationHash, "")
    }

    override fun onDelegate(delegateAddress: String, minAmount: Mutez, xtzBalance: Mutez) {
        // The confirmation is added on top of the list instead of replacing it, so back returns to
        // the list. Both amounts are passed as tez strings.
        addFragment(
            DelegateConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString("arg.delegate.baker", delegateAddress)
                    putString("arg.delegate.min_amount", minAmount.toTezString())
                    putString("arg.delegate.xtz_balance", xtzBalance.toTezString())
                }
            },
            R.id.container_fragment
        )
    }

    override fun onRemoveRequested(operationHash: String) {
        bakerAddress = null
        openOperationProgress(OperationType.UNDELEGATE, operationHash, "")
    }

    /**
     * Open the QR scanner to read a baker address
     */
    override fun onScanRequested() {
        Navigator.launchForResult(
            this,
            ScanQRActivity.newIntent(this, ScanSendMode.DELEGATE),
            RequestCode.SCAN_QR
        )
    }


    override fun onBakerCleared() {
        // Forwards the event to every fragment currently attached that implements
        // BakerSelectionCallback. Other fragments are skipped, and if none match, nothing happens.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is BakerSelectionCallback -> {
                    it.onSelectionCleared()
                }
            }
        }
    }

    // Baker has been selected from DelegateListFragment.
    override fun onBakerSelected(baker: TezosBakerResponse) {
        supportFragmentManager.fragments.forEach {
            when (it) {
                is BakerSelectionCallback -> {
                    it.onBakerSelected(baker)
                }
            }
        }
    }

    // A baker address was entered.
    override fun onBakerSelected(bakerAddress: String) {
        // The keyboard is hidden before the typed address is forwarded to the listening fragments.
        currentFocus.hideKeyboard()
        supportFragmentManager.fragments.forEach {
            when (it) {
                is BakerSelectionCallback -> {
                    it.onBakerAddressEntered(bakerAddress)
                }
            }
        }
    }

    override fun onSponsor(error: AppError) {
        // Maps the exception type to an info screen, and any unmatched exception falls back to
        // DELEGATE_INCLUSION_ERROR. For example, InsufficientXTZ shows
        // SEND_ERROR_INSUFFICIENT_XTZ.
        val type = when (error.exception) {
            is InsufficientXTZ -> InfoType.SEND_ERROR_INSUFFICIENT_XTZ
            is InvalidAddressError -> InfoType.DELEGATE_ERROR_INVALID_ADDRESS
            is OperationInProgress -> InfoType.OPERATION_COUNTER
            is BakerCantDelegate -> InfoType.DELEGATE_ERROR_BAKER_CANT_DELEGATE
            is UnchangedDelegate -> InfoType.DELEGATE_ERROR_UNCHANGED_DELEGATED
            else -> InfoType.DELEGATE_INCLUSION_ERROR
        }

        // The back stack is cleared first so that back from the info screen cannot return to the
        // confirmation screen.
        clearBackStack()
        showInfoFragment(
            InfoFragment.newInstance(type),
            R.id.container_fragment
        )
    }

    override fun onPrimaryActionClick(infoType: InfoType) {
        // Do nothing
    }

    /**
     * Secondary action click on error screens.
     * Goes back to the baker list, or closes the screen when an operation is already in progress
     */
    override fun onSecondaryActionClick(infoType: InfoType) {
        when (infoType) {
            InfoType.OPERATION_FAIL,
            InfoType.OPERATION_SKIPPED,
            InfoType.DELEGATE_INCLUSION_ERROR,
            InfoType.DELEGATE_ERROR_INVALID_ADDRESS,
            InfoType.DELEGATE_ERROR_UNCHANGED_DELEGATED -> {
                // These cases are retryable: the baker is reset and the flow restarts from a fresh
                // list with an empty back stack.
                bakerAddress = null
                clearBackStack()
                replaceFragment(
                    DelegateListFragment(),
                    R.id.container_fragment
                )
            }
            // An operation already in progress ends the activity, returning RESULT_CANCELED plus a
            // tab index of 0 for the caller.
            InfoType.OPERATION_COUNTER -> {
                val intent = Intent().apply {
                    putExtra("arg.operation.result.tab", 0)
                }
                setResult(Activity.RESULT_CANCELED, intent)
                finishAfterTransition()
            }
            else -> {
                // Ignore
            }
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, DelegateActivity::class.java)

        /**
         * Key for bakerAddress in the saved state bundle.
         */
        @JvmStatic
        private val BUNDLE_BAKER = "arg.address.baker"
    }

}
