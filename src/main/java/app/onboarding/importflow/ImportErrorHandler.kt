/*
 * Error subscriber of getImportBalances: publishes Resource.Failure with placeholder items, so the
 * addresses can still be listed without balances.
 */
package app.onboarding.importflow

import app.error.AppError
import app.error.ErrorType
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class ImportErrorHandler(
    private val importModel: ImportViewModel,
    private val address: String?,
    private val secondAddress: String?,
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // NO_WALLET comes from getImportBalances when no address was given and no wallet is
        // stored.
        if (e is AppError && e.type == ErrorType.NO_WALLET) importModel.logOutUseCase.clearAll()
        // Stays null when address is null, so such a failure carries no items.
        var list: ArrayList<Any>? = null
        if (address != null) {
            list = ArrayList()
            list.add(ImportBalanceStub())
            list.add(ImportBalance(address, null, null))
            if (secondAddress != null) {
                list.add(ImportBalanceStub())
                list.add(ImportBalance(secondAddress, null, null))
            }
        }
        importModel.mutableResult.value = Resource.Failure(e, list)
        importModel.hideProgress()
    }
}
