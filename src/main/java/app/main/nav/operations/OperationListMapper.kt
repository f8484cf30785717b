/*
 * Builds the item list for one token's view from the view model's grouped operations. Each date
 * group is filtered to that token, and only groups left non-empty emit a FormattedDate header
 * followed by their rows. The map is read from viewModel.groupedOperations at apply time, so its
 * sorted order carries through.
 */
package app.main.nav.operations

import app.model.operation.FormattedDate
import app.model.operation.OperationForViewBundle
import app.model.operation.OperationItem
import app.model.token.TokenInfoBundle
import app.wallet.operation.DelegateOperation
import app.wallet.operation.OriginateOperation
import app.wallet.operation.SwapOperation
import io.reactivex.rxjava3.functions.Function

class OperationListMapper(
    private val viewModel: OperationsViewModel,
    private val tokenInfo: TokenInfoBundle
) : Function<Map<TransactionMapKey, List<OperationForViewBundle>>, List<OperationItem>> {
    override fun apply(groups: Map<TransactionMapKey, List<OperationForViewBundle>>): List<OperationItem> {
        val items = ArrayList<OperationItem>()
        val currentToken = tokenInfo.token

        // Example: a group holding a delegation and a transfer in the current token yields one
        // header and one row; a group of only delegations yields nothing.
        viewModel.groupedOperations.forEach { (dateKey, list) ->
            val filteredList = list.filter {
                when (it.operation) {
                    // Never show: Originate, Delegate
                    // Others: only when the token (or a swap's source token) matches
                    is OriginateOperation, is DelegateOperation -> false
                    else -> it.operation.token.symbol == currentToken.symbol ||
                            (it.operation is SwapOperation && it.operation.tokenFrom.symbol == currentToken.symbol)
                }
            }
            if (filteredList.isNotEmpty()) {
                items.add(FormattedDate(dateKey.formattedDate))
                items.addAll(filteredList.map { l -> l.opForView })
            }
        }
        return items
    }
}
