package app.wallet.main.extension

import android.app.Activity
import android.content.Intent
import app.delegate.OperationType
import app.model.operation.OperationBundle

/**
 * Hands the injected operation back to the screen that started this one, which opens the wait
 * screen for it (RequestCode.WAIT_FOR_INJECTION).
 */
fun Activity.openOperationProgress(type: OperationType, operationHash: String, title: String) {
    setResult(
        Activity.RESULT_OK,
        Intent().putExtra("args.operation.bundle", OperationBundle(operationHash, type, title, null, null))
    )
    finishAfterTransition()
}
