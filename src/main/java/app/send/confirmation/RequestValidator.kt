/*
 * Checks the fetched balance bundle against the pending request, then copies the balance onto the
 * request and the bundle onto the view model before fees are built.
 */
package app.send.confirmation

import app.common.compareBalance
import app.rx.util.isXtz
import app.error.AppError
import app.error.ErrorType
import e.a.a.b.e.send.SendRequest
import app.model.token.TokenInfoBundle
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez

class RequestValidator(private val viewModel: SendViewModel) : Function<TokenInfoBundle, SendRequest> {

    override fun apply(fee: TokenInfoBundle): SendRequest {
        return viewModel.run {
            // When the balance is below the requested amount, the chain fails with EXPIRED_DATA,
            // before fees or the request change.
            if (fee.balance.compareBalance(request.amount) < 0) {
                throw AppError(ErrorType.EXPIRED_DATA)
            }
            fees = fee
            request.balance = fee.balance
            // True only when preferences hold a non-empty delegate address; missing preferences or
            // a missing key give false.
            request.forceConversion =
                !userPreferences.getPreferences()
                    ?.getString("user.delegate.address", null).isNullOrEmpty()
            if (request.token.isXtz()) {
                val balance = request.getAmountValue()
                // An XTZ amount of zero or less is blocked with InsufficientXTZ.
                if (balance <= Mutez.ZERO) {
                    throw AppError(type = ErrorType.BLOCKED_OPERATION, exception = InsufficientXTZ())
                }
            }

            request
        }
    }

}
