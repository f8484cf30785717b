/*
 * Returns a new list with the given bundle appended as a success. The input list is copied, not
 * changed.
 */
package app.balances2

import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList

class ItemAppender(private val item: TokenInfoBundle) : Function<List<Result<TokenInfoBundle>>, List<Result<TokenInfoBundle>>> {
    override fun apply(t2: List<Result<TokenInfoBundle>>): List<Result<TokenInfoBundle>> {
        val copy = ArrayList(t2)
        copy.add(Result.success(item))

        return copy
    }
}
