package io.calvinor.smartwallet.ui.operation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wallet.operation.MagmaOperationResult as OperationResult
import app.model.operation.OperationBundle
import app.activityresult.BaseActivity
import app.ui.info.InfoFragment
import app.ui.info.InfoType
import app.delegate.OperationType
import app.operation.progress.OperationProgressFragment
import app.util.addFragment
import app.wallet.core.util.applyStatusBarStyle
import app.util.replaceFragment
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.error.ExchangeDeadlineTimeout
import io.calvinor.smartwallet.data.model.error.ExchangeInvalidTokens
import io.calvinor.smartwallet.data.model.error.ExchangeZeroTokens
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.calvinor.kotlintezos.model.OperationStatus

/**
 * To know the status of the operation
 *
 * @see OperationProgressFragment
 */
class WaitForInclusionActivity : BaseActivity(R.layout.activity_fragment),
    OperationProgressFragment.SendProcessListener, InfoView.ActionCallbacks {

    lateinit var operationBundle: OperationBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyle()

        // A missing bundle fails here at startup instead of later, when operationBundle is
        // first read.
        operationBundle = intent.extras?.getParcelable(ARGS_OPERATION_BUNDLE) ?: throw IllegalStateException(
            "Screen should have args.operation.bundle"
        )
        if (savedInstanceState == null) {
            // The progress fragment is added only on first creation, because the fragment manager
            // restores it after recreation and adding it again would stack a second one.
            addFragment(
                OperationProgressFragment.newInstance(
                    operationBundle.hash,
                    operationBundle.type,
                    operationBundle.name,
                    operationBundle.symbol,
                    operationBundle.address
                ),
                R.id.container_fragment
            )
            // Slides in from the right; onBackPressed plays the reverse slide out.
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    override fun onProcessCompleted() {
        // Only these four types close the screen with a result; any other type leaves it open.
        when (operationBundle.type) {
            OperationType.SEND, OperationType.EXCHANGE, OperationType.DELEGATE, OperationType.UNDELEGATE -> {
                finishWithResult()
            }
            else -> {
            }
        }
    }

    override fun onProcessAborted() {
        // An aborted exchange returns tab 0 so the caller can switch tabs; an abort of any other
        // type does nothing here.
        if (operationBundle.type == OperationType.EXCHANGE) {
            val result = Intent().apply {
                putExtra(ARGS_OPERATION_RESULT_TAB, 0)
            }
            setResult(Activity.RESULT_OK, result)
            finishAfterTransition()
        }
    }

    override fun onError(error: Throwable?) {
        // Only the three exchange errors get their own screen; any other or null error is shown as
        // TZKT_UNAVAILABLE.
        val type = when (error) {
            is ExchangeInvalidTokens -> InfoType.EXCHANGE_ERROR_INVALID_TOKENS
            is ExchangeZeroTokens -> InfoType.EXCHANGE_ERROR_ZERO_TOKENS
            is ExchangeDeadlineTimeout -> InfoType.EXCHANGE_ERROR_INVALID_DEADLINE
            else -> InfoType.TZKT_UNAVAILABLE
        }
        replaceFragment(InfoFragment.newInstance(type, *listOfNotNull(error?.message).toTypedArray()), R.id.container_fragment)
    }

    // Info
    override fun onInfoReady(info: OperationResult) {
        when (operationBundle.type) {
            OperationType.SEND -> {
                showInclusionResult(
                    info,
                    InfoType.SEND_INCLUSION_SUCCESS,
                    InfoType.SEND_INCLUSION_ERROR
                )
            }
            OperationType.EXCHANGE -> {
                // An exchange failure is mapped by its parsedError; an unrecognised or null one
                // falls back to the generic exchange inclusion error.
                val errorType = when (info.parsedError) {
                    is ExchangeInvalidTokens -> InfoType.EXCHANGE_ERROR_INVALID_TOKENS
                    is ExchangeZeroTokens -> InfoType.EXCHANGE_ERROR_ZERO_TOKENS
                    is ExchangeDeadlineTimeout -> InfoType.EXCHANGE_ERROR_INVALID_DEADLINE
                    else -> InfoType.EXCHANGE_INCLUSION_ERROR
                }
                showInclusionResult(
                    info,
                    InfoType.EXCHANGE_INCLUSION_SUCCESS,
                    errorType
                )
            }
            OperationType.DELEGATE -> {
                showInclusionResult(
                    info,
                    InfoType.DELEGATE_INCLUSION_SUCCESS,
                    InfoType.DELEGATE_INCLUSION_ERROR
                )
            }
            // Undelegate reuses DELEGATE_INCLUSION_ERROR, so the action handlers for that type
            // also cover a failed undelegation.
            OperationType.UNDELEGATE -> {
                showInclusionResult(
                    info,
                    InfoType.UNDELEGATE_INCLUSION_SUCCESS,
                    InfoType.DELEGATE_INCLUSION_ERROR
                )
            }
            else -> {
            }
        }
    }

    /**
     * The info screen for the included operation: [successType] when it was applied, else
     * [errorType].
     */
    private fun showInclusionResult(info: OperationResult, successType: InfoType, errorType: InfoType) {
        val type = if (info.status == OperationStatus.APPLIED) successType else errorType
        replaceFragment(InfoFragment.newInstance(type), R.id.container_fragment)
    }

    override fun onSecondaryActionClick(type: InfoType) {
        when (type) {
            InfoType.DELEGATE_INCLUSION_ERROR -> {
                finishAfterTransition()
            }
            // Like an aborted exchange, this returns tab 0 as the result.
            InfoType.EXCHANGE_ERROR_INVALID_TOKENS -> {
                val result = Intent().apply {
                    putExtra(ARGS_OPERATION_RESULT_TAB, 0)
                }
                setResult(Activity.RESULT_OK, result)
                finishAfterTransition()
            }
            else -> finishAfterTransition()
        }
    }

    override fun onPrimaryActionClick(type: InfoType) {
        when (type) {
            // When opened from choose delegation screen
            InfoType.DELEGATE_INCLUSION_SUCCESS,
            InfoType.DELEGATE_INCLUSION_ERROR -> {
                finishWithOperationType()
            }
            InfoType.EXCHANGE_ERROR_INVALID_TOKENS,
            InfoType.EXCHANGE_INCLUSION_SUCCESS -> {
                finishWithResult()
            }
            InfoType.SEND_INCLUSION_ERROR,
            InfoType.SEND_INCLUSION_SUCCESS -> {
                finishWithResult()
            }
            // The same activation error returns differently depending on the operation that was
            // running.
            InfoType.ACTIVATION_ERROR -> {
                when (operationBundle.type) {
                    OperationType.DELEGATE, OperationType.UNDELEGATE -> {
                        // Go back to Choose Delegation
                        finishWithOperationType()
                    }
                    else -> {
                        finishWithResult()
                    }
                }
            }
            InfoType.TZKT_UNAVAILABLE,
            InfoType.WC_REQUEST_NO_METHOD, InfoType.WC_SCAN_ERROR, InfoType.WC_SCAN_INVALID_URI,
            InfoType.WC_CONNECTION_ERROR, InfoType.WC_CONNECTION_INVALID_URI,
            InfoType.WC_REQUEST_ERROR -> {
                finishAfterTransition()
            }
            else -> {
                finishAfterTransition()
            }
        }
    }

    /**
     * The launching intent is sent back as the result data, so the caller receives its own extras,
     * including the operation bundle.
     */
    fun finishWithResult() {
        val result = intent
        setResult(Activity.RESULT_OK, result)
        finishAfterTransition()
    }

    /**
     * The result holds only the enum name, which the caller can turn back into an OperationType
     * with valueOf.
     */
    fun finishWithOperationType() {
        val result = Intent().apply {
            putExtra(ARGS_OPERATION_TYPE, operationBundle.type.name)
        }
        setResult(Activity.RESULT_OK, result)
        finishAfterTransition()
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // Plays the reverse of the slide-in from onCreate.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    companion object {
        const val ARGS_OPERATION_BUNDLE = "args.operation.bundle"
        const val ARGS_OPERATION_TYPE = "args.operation.type"
        const val ARGS_OPERATION_RESULT_TAB = "arg.operation.result.tab"
    }
}
