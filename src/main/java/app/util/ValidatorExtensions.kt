@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.content.Context
import app.activityresult.EmptyCallback
import app.ui.widget.AddressTextWatcher
import app.ui.widget.AddressValidationAction
import io.calvinor.kotlintezos.crypto.isTezosAddress
import io.calvinor.kotlintezos.model.OperationError
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.custom.IconClearEditText
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Checks the address field on every change: a malformed address, or one [validator] reports as the
 * user's own, shows an error. Every change, valid or not, goes to [onAddressChanged]; the icon runs
 * [onIconClick]. No name lookup exists here, so [onNameResolved] is not called.
 */
fun IconClearEditText.bindValidator(
    disposables: CompositeDisposable,
    validator: (String) -> Boolean,
    onNameResolved: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    onIconClick: () -> Unit
) {
    onIconClicked(disposables, onIconClick)
    inputField.addTextChangedListener(
        AddressTextWatcher(this, String::isTezosAddress, validator, onAddressChanged, onAddressChanged, disposables,
            AddressValidationAction(String::isTezosAddress, validator, onAddressChanged, onAddressChanged, disposables, EmptyCallback))
    )
}

/**
 * The text for one operation error: its message, else its raw id, else the generic error text.
 */
fun Context.messageForValidationError(error: OperationError?): String =
    error?.message ?: error?.value ?: getString(R.string.error_generic)
